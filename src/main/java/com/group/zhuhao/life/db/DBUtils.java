/*
 * Reads and writes the community, myservice and history tables through the shared DBHelper. Every
 * public method locks on that helper, reopens the database if an earlier call closed it, runs its
 * queries, and closes the database before releasing the lock. Query methods return null rather
 * than an empty list when no row matches.
 */
package com.group.zhuhao.life.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.group.zhuhao.life.bean.Community;
import com.group.zhuhao.life.bean.ServiceBean;

import java.util.ArrayList;

public class DBUtils {

    /**
     * Shared singleton, also used as the lock for every public method across all DBUtils
     * instances.
     */
    private DBHelper helper;
    /**
     * Opened in the constructor, closed at the end of each public method, and reopened by the next
     * call.
     */
    private SQLiteDatabase db;

    public DBUtils(Context c) {
        this.helper = DBHelper.getInstance(c);
        this.db = helper.getWritableDatabase();
    }

    /**
     * Does nothing for null or empty input. Otherwise it inserts each community in one transaction
     * unless its id already exists. Because the lookup runs on the same connection, a later entry
     * repeating an id from earlier in the same list is skipped too.
     */
    public void insertComm(ArrayList<Community> communities) {
        if (communities == null || communities.size() == 0) {
            return;
        }

        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            for (int i = 0; i < communities.size(); i++) {
                Community comm = communities.get(i);
                // The lookup uses communityId + "", and regionId and secretKey are stored the same
                // way, so a null there becomes the text null.
                if (!isCommHas(db, comm.communityId + "")) {
                    db.execSQL("insert into community(communityId,communityName,communityPhone,city,regionId,secretKey,deviceKeys) values(?,?,?,?,?,?,?)",
                            new String[]{comm.communityId, comm.communityName, comm.communityPhone, comm.city, comm.regionId + "", comm.secretKey + "", comm.deviceKeys});
                }
            }
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        }

    }

    /**
     * True when at least one row has this id; the cursor is closed before returning.
     */
    private static boolean isCommHas(SQLiteDatabase db, String id) {
        Cursor cursor = db.rawQuery("select * from community where communityId = ?", new String[]{id});
        boolean hasRecord = cursor.moveToFirst();
        cursor.close();
        return hasRecord;
    }

    /**
     * Returns every stored community in query order, or null when the table is empty.
     */
    public ArrayList<Community> getComm() {
        ArrayList<Community> tempList = null;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            Cursor cursor = db.rawQuery("select * from community", new String[]{});
            if (cursor.moveToFirst()) {
                tempList = new ArrayList<>();
                do {
                    Community comm = new Community();
                    comm.communityId = cursor.getString(cursor.getColumnIndex("communityId"));
                    comm.communityName = cursor.getString(cursor.getColumnIndex("communityName"));
                    comm.communityPhone = cursor.getString(cursor.getColumnIndex("communityPhone"));
                    comm.city = cursor.getString(cursor.getColumnIndex("city"));
                    comm.regionId = cursor.getString(cursor.getColumnIndex("regionId"));
                    comm.secretKey = cursor.getString(cursor.getColumnIndex("secretKey"));
                    comm.deviceKeys = cursor.getString(cursor.getColumnIndex("deviceKeys"));
                    tempList.add(comm);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }
        return tempList;
    }

    /**
     * 根据id查询指定的小区
     */
    public Community getCommById(String id) {
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            Community comm = null;
            Cursor cursor = db.rawQuery("select * from community where communityId = ? ", new String[]{id});
            // Null when no row matches; if several rows match, only the first is read.
            if (cursor.moveToFirst()) {
                comm = new Community();
                comm.communityId = cursor.getString(cursor.getColumnIndex("communityId"));
                comm.communityName = cursor.getString(cursor.getColumnIndex("communityName"));
                comm.communityPhone = cursor.getString(cursor.getColumnIndex("communityPhone"));
                comm.city = cursor.getString(cursor.getColumnIndex("city"));
                comm.regionId = cursor.getString(cursor.getColumnIndex("regionId"));
                comm.secretKey = cursor.getString(cursor.getColumnIndex("secretKey"));
                comm.deviceKeys = cursor.getString(cursor.getColumnIndex("deviceKeys"));
            }
            cursor.close();
            db.close();
            return comm;
        }
    }


    /**
     * 得到所有的服务
     */
    public ArrayList<ServiceBean> getAllService() {
        ArrayList<ServiceBean> tempList = null;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }

            // The query has no ORDER BY, so rows come in whatever order SQLite returns. The result
            // is null when myservice is empty.
            Cursor cursor = db.rawQuery("select * from myservice", new String[]{});
            if (cursor.moveToFirst()) {
                tempList = new ArrayList<>();
                do {
                    ServiceBean sb = new ServiceBean();
                    sb.type = cursor.getInt(cursor.getColumnIndex("type"));
                    sb.name = cursor.getString(cursor.getColumnIndex("name"));
                    sb.picResId = cursor.getInt(cursor.getColumnIndex("picRes"));
                    tempList.add(sb);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }
        return tempList;
    }

    /**
     * 添加用户使用的服务记录
     */
    public void addServiceHis(ServiceBean sb) {
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            // Only consecutive repeats are dropped. After types 3 then 5, adding 5 stores nothing,
            // while adding 3 again stores a new row.
            if (!isLastHisTypeSame(db, sb.type)) {
                db.execSQL("insert into history(type,name,picRes) values(?,?,?)",
                        new Object[]{sb.type, sb.name, sb.picResId});
            }
            db.close();
        }
    }

    /**
     * Compares with the row of highest id, which is the newest. An empty history returns false, so
     * the first record is stored.
     */
    private static boolean isLastHisTypeSame(SQLiteDatabase db, int type) {
        Cursor c = db.rawQuery("select * from history order by id desc  limit ?", new String[]{1 + ""});
        boolean same = false;
        if (c.moveToFirst()) {
            int typeLastHis = c.getInt(c.getColumnIndex("type"));
            if (typeLastHis == type) {
                same = true;
            }
        }
        c.close();
        return same;
    }

    /**
     * 得到历史操作
     */
    public ArrayList<ServiceBean> getServiceHis() {
        ArrayList<ServiceBean> tempList = null;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }

            // Reads the ten newest rows and keeps the first row of each type, up to three. For
            // example, newest-first types 2,5,2,1,4 give 2,5,1. A type that appears only beyond
            // the tenth row is never returned, so fewer than three can come back.
            Cursor cursor = db.rawQuery("select * from history order by id desc  limit ?", new String[]{10 + ""});
            ArrayList<Integer> typeList = new ArrayList<>();
            if (cursor.moveToFirst()) {
                tempList = new ArrayList<>();
                do {
                    ServiceBean sb = new ServiceBean();
                    sb.id = cursor.getInt(cursor.getColumnIndex("id"));
                    sb.type = cursor.getInt(cursor.getColumnIndex("type"));
                    sb.name = cursor.getString(cursor.getColumnIndex("name"));
                    sb.picResId = cursor.getInt(cursor.getColumnIndex("picRes"));
                    // Rows after the third kept entry are still read but not added.
                    if (!typeList.contains(sb.type) && tempList.size() < 3) {
                        typeList.add(sb.type);
                        tempList.add(sb);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }
        return tempList;
    }


}
