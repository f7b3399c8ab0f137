// Stand-in backend: cities and communities, banners, buildings and rooms.
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class CommunityRoutes {

    static void register(Map<String, Function<JsonObject, Object>> routes, Store store) {
        // CommunityReq{provinceCode, cityCode, areaCode} ("" = any) -> [{cityCode, cityName, communityNameList}]
        routes.put("app/app/selectCommunityName", req -> {
            List<Object> list = new ArrayList<>();
            for (Store.City city : store.cities) {
                List<Store.Community> comms = new ArrayList<>();
                for (Store.Community c : store.communities)
                    if (c.cityCode.equals(city.cityCode) && matches(req, "provinceCode", c.provinceCode)
                            && matches(req, "cityCode", c.cityCode) && matches(req, "areaCode", c.areaCode))
                        comms.add(c);
                if (!comms.isEmpty())
                    list.add(Json.map("cityCode", city.cityCode, "cityName", city.cityName, "communityNameList", comms));
            }
            return list;
        });

        // BannerReq{communityId} -> [{name, address, type, picUrl, sort}] by sort
        routes.put("app/app/selectShuffling", req -> {
            String id = Json.str(req, "communityId");
            List<Store.Banner> list = new ArrayList<>();
            for (Store.Banner b : store.banners)
                if (b.communityId.equals(id))
                    list.add(b);
            list.sort((a, b) -> a.sort - b.sort);
            return list;
        });

        // BuildingReq{communityId} -> {communityNameList:[{buildingNum, communityId, communityName, houseId, serialNum}]}
        routes.put("app/app/selectBuildingNum", req -> {
            Store.Community c = need(store, Json.str(req, "communityId"));
            Map<String, Object> byNum = new LinkedHashMap<>();
            for (Store.House h : store.houses)
                if (h.communityId.equals(c.communityId) && !byNum.containsKey(h.buildingNum))
                    byNum.put(h.buildingNum, Json.map("buildingNum", h.buildingNum, "communityId", c.communityId,
                            "communityName", c.communityName, "houseId", null, "serialNum", c.communityId + "-" + h.buildingNum));
            return Json.map("communityNameList", new ArrayList<>(byNum.values()));
        });

        // RoomReq{communityId, buildingNum} -> [{buildingNum, communityHouseList:[{communityId, buildingNum, unitNum, houseNum, houseId}]}] per unit
        routes.put("app/app/selectHouseByCommunityId", req -> {
            Store.Community c = need(store, Json.str(req, "communityId"));
            String building = Json.need(req, "buildingNum");
            Map<String, List<Object>> byUnit = new LinkedHashMap<>();
            for (Store.House h : store.houses)
                if (h.communityId.equals(c.communityId) && h.buildingNum.equals(building))
                    byUnit.computeIfAbsent(h.unitNum, k -> new ArrayList<>()).add(Json.map("communityId", h.communityId,
                            "buildingNum", h.buildingNum, "unitNum", h.unitNum, "houseNum", h.houseNum, "houseId", h.houseId));
            List<Object> list = new ArrayList<>();
            for (List<Object> rooms : byUnit.values())
                list.add(Json.map("buildingNum", building, "communityHouseList", rooms));
            return list;
        });
    }

    static Store.Community need(Store store, String communityId) {
        Store.Community c = communityId == null ? null : store.community(communityId);
        if (c == null)
            throw new Refused("小区不存在");
        return c;
    }

    private static boolean matches(JsonObject req, String key, String value) {
        String want = Json.str(req, key);
        return Json.empty(want) || want.equals(value);
    }
}
