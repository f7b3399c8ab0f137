// Stand-in backend: repairs and their rating, dictionaries, complaints, feedback, rubbish search, upload.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class ServiceRoutes {

    static void register(Map<String, Function<JsonObject, Object>> routes, Store store) {
        // AddRepairReq{communityId, baseId, dictType (service id), descrip, houseId, picUrl, phone, repairer}
        routes.put("app/appRepair/save", req -> {
            Store.User u = store.needUser(Json.str(req, "baseId"));
            HouseRoutes.approved(store, u.id, Json.str(req, "houseId"));
            String descrip = Json.str(req, "descrip");
            if (Json.empty(descrip))
                throw new Refused("请输入问题描述");
            Store.Repair r = store.repair(u, Json.str(req, "houseId"), Json.need(req, "dictType"), descrip, 0);
            if (r.dictValue == null) {
                store.repairs.remove(r);
                throw new Refused("请选择服务类型");
            }
            r.picUrl = Json.str(req, "picUrl");
            r.phone = Json.empty(Json.str(req, "phone")) ? u.phone : Json.str(req, "phone");
            r.repairer = Json.str(req, "repairer");
            return null;
        });

        // RepairReq{baseId, communityId, pageNum, pageSize} -> {pageInfo:{pageNum, pageSize, total, list:[RepairBean]}}, newest first
        routes.put("app/appRepair/selectAll", req -> {
            String userId = Json.need(req, "baseId");
            String communityId = Json.str(req, "communityId");
            List<Store.Repair> mine = new ArrayList<>();
            for (Store.Repair r : store.repairs)
                if (r.userId.equals(userId) && (Json.empty(communityId) || communityId.equals(r.communityId)))
                    mine.add(0, r);
            return Json.map("pageInfo", Json.page(mine, req));
        });

        // CommitReq{id, baseId, evaluation, feelScore, relevantScore, resultScore, serveScore}: a solved report (1) becomes rated (3)
        routes.put("app/appRepair/commitEvaluation", req -> {
            Store.Repair r = null;
            for (Store.Repair x : store.repairs)
                if (x.id.equals(Json.str(req, "id")) && x.userId.equals(Json.str(req, "baseId")))
                    r = x;
            if (r == null)
                throw new Refused("报事不存在");
            if (r.status != 1)
                throw new Refused("该报事暂不能评价");
            int[] s = {Json.num(req, "feelScore", 0), Json.num(req, "relevantScore", 0),
                    Json.num(req, "serveScore", 0), Json.num(req, "resultScore", 0)};
            for (int v : s)
                if (v < 1 || v > 5)
                    throw new Refused("请完成评分");
            r.feelScore = s[0];
            r.relevantScore = s[1];
            r.serveScore = s[2];
            r.resultScore = s[3];
            r.score = Math.round((s[0] + s[1] + s[2] + s[3]) / 4f);
            r.evaluation = Json.str(req, "evaluation");
            r.evaluationTime = Json.now();
            r.status = 3;
            return null;
        });

        // GetRepairServiceReq{dictType} -> [RepairService]
        routes.put("app/appDict/selectByDictType", req -> {
            String type = Json.need(req, "dictType");
            List<Store.Dict> list = new ArrayList<>();
            for (Store.Dict d : store.dicts)
                if (d.dictType.equals(type))
                    list.add(d);
            return list;
        });

        // SendCompReq{baseId, houseId, picUrl, ifAnonymous, results, phone}
        routes.put("app/appComplaint/save", req -> {
            Store.User u = store.needUser(Json.str(req, "baseId"));
            if (Json.empty(Json.str(req, "results")))
                throw new Refused("请输入投诉内容");
            Store.Complaint c = new Store.Complaint();
            c.id = store.newId();
            c.baseId = u.id;
            c.houseId = Json.str(req, "houseId");
            c.picUrl = Json.str(req, "picUrl");
            c.ifAnonymous = Json.str(req, "ifAnonymous");
            c.results = Json.str(req, "results");
            c.phone = Json.empty(Json.str(req, "phone")) ? u.phone : Json.str(req, "phone");
            c.createTime = Json.now();
            store.complaints.add(c);
            return null;
        });

        // FeedbackReq{baseId, content}
        routes.put("app/appFeedback/save", req -> {
            Store.User u = store.needUser(Json.str(req, "baseId"));
            if (Json.empty(Json.str(req, "content")))
                throw new Refused("请输入反馈内容");
            Store.Feedback f = new Store.Feedback();
            f.id = store.newId();
            f.baseId = u.id;
            f.content = Json.str(req, "content");
            f.createTime = Json.now();
            store.feedbacks.add(f);
            return null;
        });

        // RubbishReq{name} -> [{id, name, type}] whose name contains the query
        routes.put("app/refuseClassification/selectRefuseClassification", req -> {
            String q = Json.str(req, "name");
            List<Store.Rubbish> list = new ArrayList<>();
            if (!Json.empty(q) && !q.trim().isEmpty())
                for (Store.Rubbish r : store.rubbish)
                    if (r.name.contains(q.trim()))
                        list.add(r);
            return list;
        });

        // multipart/form-data: every part is kept; data = their URLs, comma-joined
        routes.put("app/appBase/from", req -> {
            if (!req.has("parts"))
                throw new Refused("没有上传文件");
            List<String> urls = new ArrayList<>();
            for (JsonElement e : req.getAsJsonArray("parts")) {
                JsonObject part = e.getAsJsonObject();
                String filename = Json.str(part, "filename");
                String ext = filename != null && filename.contains(".") ? filename.substring(filename.lastIndexOf('.')) : "";
                String name = store.newId() + ext;
                store.files.put(name, Base64.getDecoder().decode(Json.str(part, "data")));
                urls.add(store.baseUrl + "files/" + name);
            }
            if (urls.isEmpty())
                throw new Refused("没有上传文件");
            return String.join(",", urls);
        });
    }
}
