/*
 * Looks up a user's houses and community data from local storage and builds image upload parts.
 * House lookups take a UserInfo or parse one from JSON, filter its house list by communityId
 * through getUserHouseByCommId, and then narrow the result by houseType. Community details come
 * from the local database or from the community list JSON cached in SharedPreferences. Empty ids
 * or lists give "", null or an empty list.
 */
package com.group.zhuhao.life.utils;

import android.text.TextUtils;

import com.group.zhuhao.life.base.MyApplication;
import com.group.zhuhao.life.bean.Community;
import com.group.zhuhao.life.bean.ResidentialBean;
import com.group.zhuhao.life.bean.ResidentialResp;
import com.group.zhuhao.life.bean.SelectImg;
import com.group.zhuhao.life.bean.UserHouse;
import com.group.zhuhao.life.bean.UserInfo;
import com.group.zhuhao.life.db.DBUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 用户房屋、小区等数据的查找工具。
 * UserHouse.houseType：1 审核中，2 已通过，3 已拒绝。
 */
public class DataUtils {

    /**
     * 小区物业电话，从本地数据库的小区表中读取；没有记录时返回 ""
     */
    public static String getCommPhone(String communityId) {
        Community community = new DBUtils(MyApplication.getContext()).getCommById(communityId);
        // A community row with a blank phone is treated like a missing row.
        if (community == null || TextUtils.isEmpty(community.communityPhone)) {
            return "";
        }
        return community.communityPhone;
    }

    /**
     * 小区信息（含开门密钥 secretKey），从 SP "communityList" 缓存的小区列表中查找；找不到返回 null
     */
    public static ResidentialBean getClockInfo(String communityId) {
        // The cached list is parsed again on every call, and the first entry whose id equals
        // communityId is returned.
        String json = (String) SPUtils.get("communityList", "");
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(communityId)) {
            return null;
        }
        ResidentialResp resp = GsonUtils.getGson().fromJson(json, ResidentialResp.class);
        if (resp == null || resp.list == null) {
            return null;
        }
        for (ResidentialBean bean : resp.list) {
            if (communityId.equals(bean.id)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 用户在该小区的第一套房屋；userInfo 为 SP 中保存的 UserInfo JSON，找不到返回 null
     */
    public static UserHouse getHouse(String userInfo, String communityId) {
        if (TextUtils.isEmpty(userInfo)) {
            return null;
        }
        UserInfo info = GsonUtils.getGson().fromJson(userInfo, UserInfo.class);
        ArrayList<UserHouse> houses = getHouseByCommId(info, communityId);
        // Takes the first matching house in list order whatever its review status, so the result
        // may be pending or rejected.
        return houses.size() > 0 ? houses.get(0) : null;
    }

    /**
     * 用户在该小区已审核通过的房屋
     */
    public static ArrayList<UserHouse> getHouseApproved(UserInfo userInfo, String communityId) {
        ArrayList<UserHouse> result = new ArrayList<>();
        for (UserHouse house : getHouseByCommId(userInfo, communityId)) {
            if (house.houseType == 2) {
                result.add(house);
            }
        }
        return result;
    }

    /**
     * 用户在该小区的全部房屋（任何审核状态）
     */
    public static ArrayList<UserHouse> getHouseByCommId(UserInfo userInfo, String communityId) {
        if (userInfo == null) {
            return new ArrayList<>();
        }
        return getUserHouseByCommId(userInfo.list, communityId);
    }

    /**
     * 从房屋列表中筛选出该小区的房屋
     */
    public static ArrayList<UserHouse> getUserHouseByCommId(ArrayList<UserHouse> list, String communityId) {
        ArrayList<UserHouse> result = new ArrayList<>();
        // A null list or an empty id returns a new empty list, so callers can iterate without null
        // checks.
        if (list == null || TextUtils.isEmpty(communityId)) {
            return result;
        }
        for (UserHouse house : list) {
            if (communityId.equals(house.communityId)) {
                result.add(house);
            }
        }
        return result;
    }

    /**
     * 用户在该小区的房屋情况：0 没有房屋，1 有审核通过的房屋，2 只有审核中的房屋
     */
    public static int getCommHouse(UserInfo userInfo, String communityId) {
        // An approved house decides the result at once. For example, types [1, 2] give 1, [1, 3]
        // give 2 and [3] gives 0, because rejected houses count as none.
        boolean hasPending = false;
        for (UserHouse house : getHouseByCommId(userInfo, communityId)) {
            if (house.houseType == 2) {
                return 1;
            }
            if (house.houseType == 1) {
                hasPending = true;
            }
        }
        return hasPending ? 2 : 0;
    }

    /**
     * 上传图片的表单：每张已选图片一个 "file" 部分（跳过"添加"格子）
     */
    public static List<MultipartBody.Part> getPart(List<SelectImg> list) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (SelectImg img : list) {
            // Entries with a type other than 0, or with no path, are skipped, so the result may be
            // empty.
            if (img.type != 0 || TextUtils.isEmpty(img.path)) {
                continue;
            }
            File file = new File(img.path);
            // The file is read only when the request body is written. Each part uses the field
            // name "file" and the file's own name.
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
        return parts;
    }
}
