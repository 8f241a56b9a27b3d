/*
 * Backend stand-in (not the real server): the designer, worker and supplier roles. Designers bid on
 * owners' open demands and publish works; workers grab construction orders, sign their contract on
 * the stand-in's signing page (/bestsign/sign) and finish them; suppliers ship their orders. Paths
 * that other areas answer too (mall orders, contracts, uploads, banner) answer the cases of this
 * area and hand the rest to the earlier route.
 */
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.BackendServer.Route;
import backend.ProjectRoutes.Design;
import backend.ProjectRoutes.Project;
import backend.ProjectRoutes.Stage;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class RoleRoutes {
    private static final String DESIGNER = "23", WORKER = "24", SUPPLIER = "29";
    private final Store st;
    /** A won design's final_status (app: StylistProjectFinalStatusEnum) by project status: received, costed, reviewed, split, built, done. */
    private static final String[] FINAL = {"0", "0", "0", "0", "3", "4", "6", "6", "6", "1"};
    private final Map<String, Project> projects;
    private final JsonArray works = new JsonArray();
    private final Map<String, JsonObject> contracts = new HashMap<>();
    private final Map<String, JsonArray> supplierOrders = new HashMap<>();
    private int nextId = 1;

    interface Part {
        Object handle(Req r, Route earlier);
    }

    static void add(BackendServer s) {
        new RoleRoutes(s);
    }

    private RoleRoutes(BackendServer s) {
        st = s.store;
        projects = ProjectRoutes.projects(s);
        // The seed's projects of a seeded owner: open demands, one won by the seeded designer, stages awaiting workers.
        Gson gson = new Gson();
        for (JsonElement e : st.seed.getAsJsonArray("role_projects")) {
            JsonObject o = e.getAsJsonObject();
            Project p = gson.fromJson(o, Project.class);
            p.member_id = member(o.get("owner").getAsJsonObject()).id;
            p.uptime = ProjectRoutes.now();
            if (o.has("designer")) {
                Design d = new Design();
                d.id = "d" + p.id;
                d.design_id = member(o.get("designer").getAsJsonObject()).id;
                d.rob_time = p.uptime;
                p.designs.add(d);
                p.design = d;
                JsonObject c = new JsonObject();
                c.addProperty("contract_id", "rc" + p.id);
                c.addProperty("type_name", "设计委托合同");
                p.contracts.add(c);
            }
            if (o.has("comment")) p.comment = o.getAsJsonObject("comment");
            if (o.has("role_stages")) for (JsonElement x : o.getAsJsonArray("role_stages")) p.stages.add(gson.fromJson(x, Stage.class));
            projects.put(p.id, p);
        }

        if (s.route("/api/Banner/show_banner_list") == null) s.on("/api/Banner/show_banner_list", r -> {
            JsonArray list = st.seed.getAsJsonArray("role_banner").deepCopy();
            for (JsonElement e : list) e.getAsJsonObject().addProperty("img_path", r.img(str(e, "img_path")));
            return list;
        });
        if (s.route("/api/Reqorder/uploadpicture") == null) s.on("/api/Reqorder/uploadpicture", r -> {
            r.member();
            if (r.files.isEmpty()) throw new Fail("请选择图片");
            JsonObject o = new JsonObject();
            o.addProperty("filepath", r.img("/uploads/pictures/" + nextId++ + ".png"));
            return o;
        });

        // Designer: owners' open demands (ProjectRoutes' projects), bids, won projects.
        s.on("/api/Reqorder/index", r -> {
            Store.Member m = role(r, DESIGNER);
            List<JsonElement> rows = new ArrayList<>();
            for (Project p : projects.values())
                if (p.status == ProjectRoutes.WAIT_RECEIVING) {
                    JsonObject row = fields(r, p);
                    row.addProperty("status", myDesign(p, m) == null ? "1" : "2");
                    rows.add(row);
                }
            return page(r, rows);
        });
        s.on("/api/Reqorder/view", r -> designs(r, project(r.p("reqorder_id")), role(r, DESIGNER)));
        s.on("/api/Design/add", r -> {
            ProjectRoutes.grab(s, project(r.p("reqorder_id")), role(r, DESIGNER));
            return null;
        });
        s.on("/api/Design/my_project", r -> {
            Store.Member m = role(r, DESIGNER);
            JsonArray rows = new JsonArray();
            for (Project p : projects.values()) {
                Design d = myDesign(p, m);
                if (d == null) continue;
                String status = p.design == null ? "0" : p.design != d ? "2" : p.status == ProjectRoutes.COMPLETE ? "3" : "1";
                if (!r.p("status").isEmpty() && !r.p("status").equals(status)) continue;
                JsonObject row = fields(r, p);
                row.addProperty("id", d.id);
                row.addProperty("design_id", d.design_id);
                row.addProperty("rob_time", d.rob_time);
                row.addProperty("status", status);
                row.addProperty("rob_status", status);
                row.addProperty("final_status", "1".equals(status) ? FINAL[Math.min(p.status, 9)] : "");
                row.addProperty("contract_id", p.design == d ? designContract(p) : "");
                row.addProperty("is_comment", p.design == d && p.comment != null ? 1 : 0);
                rows.add(row);
            }
            return rows;
        });
        s.on("/api/Design/project_detail", r -> {
            Store.Member m = role(r, DESIGNER);
            Project p = project(r.p("reqorder_id"));
            if (myDesign(p, m) == null) throw new Fail("项目不存在");
            JsonObject o = designs(r, p, m);
            o.addProperty("contract_id", p.design == myDesign(p, m) ? designContract(p) : "");
            return o;
        });
        s.on("/api/Design/publish", r -> {
            Store.Member m = r.member();
            // An owner may share one of their own finished projects (reqorder_id) as a work.
            Project shared = projects.get(r.p("reqorder_id"));
            boolean owner = shared != null && shared.member_id.equals(m.id) && shared.status == ProjectRoutes.COMPLETE;
            if (!DESIGNER.equals(m.type_id) && !WORKER.equals(m.type_id) && !owner) throw new Fail("仅设计师、工人和完工项目的业主可发布作品");
            if (r.p("description").trim().isEmpty()) throw new Fail("描述一下您的作品吧！");
            if (r.p("sample").isEmpty()) throw new Fail("请至少上传一张图片！");
            JsonObject w = new JsonObject();
            w.addProperty("id", String.valueOf(nextId++));
            w.addProperty("member_id", m.id);
            w.addProperty("description", r.p("description"));
            w.addProperty("sample", r.p("sample"));
            w.addProperty("reqorder_id", r.p("reqorder_id"));
            w.addProperty("create_time", now());
            works.add(w);
            if (owner) shared.published = true;
            JsonObject o = new JsonObject();
            o.addProperty("key", str(w, "id"));
            return o;
        });
        on(s, "/api/Design/homepage", (r, earlier) -> {
            Store.Member m = r.p("design_id").isEmpty() ? r.member() : st.members.get(r.p("design_id"));
            if (m == null) return next(r, earlier, "/api/Design/homepage");
            JsonObject o = new JsonObject();
            o.addProperty("nickname", m.nickname);
            o.addProperty("headpic", r.img(m.headpic));
            o.addProperty("score", 0);
            JsonArray list = new JsonArray();
            List<JsonObject> mine = all(works, w -> m.id.equals(str(w, "member_id")));
            for (int i = mine.size() - 1; i >= 0; i--) list.add(work(r, mine.get(i)));
            o.add("sample_list", list);
            return o;
        });
        on(s, "/api/Design/detail", (r, earlier) -> {
            List<JsonObject> found = all(works, w -> r.p("id").equals(str(w, "id")));
            if (found.isEmpty()) return next(r, earlier, "/api/Design/detail");
            JsonObject o = work(r, found.get(0));
            Store.Member m = st.members.get(str(o, "member_id"));
            o.addProperty("nickname", m.nickname);
            o.addProperty("headpic", r.img(m.headpic));
            return o;
        });

        // Worker: the construction stages of the owners' projects, of the worker's trade; their contract, finishing.
        s.on("/api/ConstructionTeam/task_center", r -> {
            Store.Member m = role(r, WORKER);
            List<JsonElement> rows = new ArrayList<>();
            for (Project p : projects.values())
                for (Stage st : p.stages)
                    if (st.status == ProjectRoutes.STAGE_WAIT_GRAB && st.type.equals(m.sub_type)) {
                        JsonObject row = stage(r, p, st);
                        row.remove("reqorder_id");
                        rows.add(row);
                    }
            return page(r, rows);
        });
        s.on("/api/ConstructionTeam/task_detail", r -> {
            role(r, WORKER);
            Project p = stageProject(r.p("order_id"));
            Stage st = p.stage(r.p("order_id"));
            JsonObject o = stage(r, p, st);
            o.addProperty("yzorder_status", st.status == ProjectRoutes.STAGE_WAIT_GRAB ? "1" : "3");
            o.remove("status");
            return o;
        });
        s.on("/api/ConstructionTeam/add_order", r -> {
            Store.Member m = role(r, WORKER);
            Project p = stageProject(r.p("order_id"));
            ProjectRoutes.grabStage(p, p.stage(r.p("order_id")), m);
            contract("rc" + r.p("order_id"), "施工合同");
            return null;
        });
        s.on("/api/ConstructionTeam/my_project_list", r -> {
            Store.Member m = role(r, WORKER);
            String status = r.p("status").isEmpty() ? "-1" : r.p("status");
            JsonArray rows = new JsonArray();
            for (Project p : projects.values())
                for (Stage st : p.stages)
                    if (st.geomancer_id.equals(m.id) && ("-1".equals(status) || status.equals(String.valueOf(st.status))))
                        rows.add(stage(r, p, st));
            return rows;
        });
        s.on("/api/ConstructionTeam/project_detail", r -> {
            JsonArray rows = new JsonArray();
            Project p = myStageProject(r, r.p("project_id"));
            rows.add(stage(r, p, p.stage(r.p("project_id"))));
            return rows;
        });
        s.on("/api/ConstructionTeam/sign_contracts", r -> {
            myStageProject(r, r.p("cons_order_id"));
            return ProjectRoutes.signing(r, contracts.get("rc" + r.p("cons_order_id")));
        });
        // The e-sign site's page that the sign link opens: it signs a worker's contract or an owner's.
        s.page("/bestsign/sign", r -> {
            JsonObject c = contracts.get(r.p("contract_id"));
            for (Project p : projects.values())
                for (JsonObject x : p.contracts) if (c == null && str(x, "contract_id").equals(r.p("contract_id"))) c = x;
            if (c == null) return "<html><body><h3>电子签约</h3><p>合同不存在</p></body></html>";
            c.addProperty("signed", true);
            return "<html><body><h3>" + str(c, "type_name") + "</h3><p>合同已签署</p></body></html>";
        });
        s.on("/api/ConstructionTeam/finish", r -> {
            Project p = myStageProject(r, r.p("project_id"));
            if (!contracts.get("rc" + r.p("project_id")).get("signed").getAsBoolean()) throw new Fail("请先签订施工合同");
            ProjectRoutes.finishStage(p.stage(r.p("project_id")));
            return null;
        });
        on(s, "/api/bestsign/down_contracts", (r, earlier) -> {
            JsonObject c = contracts.get(r.p("contract_id"));
            if (c == null) return next(r, earlier, "/api/bestsign/down_contracts");
            r.member();
            JsonObject o = new JsonObject();
            o.addProperty("filepath", r.img("/uploads/contracts/" + str(c, "contract_id") + ".png"));
            return o;
        });

        // Supplier: the orders for its goods (user_type=merchant): the seed's for each supplier, then the mall's.
        on(s, "/api/Order/index", (r, earlier) -> {
            if (!"merchant".equals(r.p("user_type"))) return next(r, earlier, "/api/Order/index");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : supplierOrders(role(r, SUPPLIER)))
                if (r.p("status").isEmpty() || r.p("status").equals(str(e, "status"))) rows.add(order(r, e.getAsJsonObject()));
            if (earlier != null) {
                // The mall orders for this supplier's goods (the order area's), all of them, paged here with the seeded ones.
                String page = r.p("page"), limit = r.p("limit");
                r.params.put("page", "1");
                r.params.put("limit", "1000");
                ((JsonObject) earlier.handle(r)).getAsJsonArray("list").forEach(rows::add);
                r.params.put("page", page);
                r.params.put("limit", limit);
            }
            return page(r, rows);
        });
        on(s, "/api/Order/detail", (r, earlier) -> {
            if (!"merchant".equals(r.p("user_type"))) return next(r, earlier, "/api/Order/detail");
            JsonObject o = supplierOrder(r, r.p("id"));
            return o == null ? next(r, earlier, "/api/Order/detail") : order(r, o);
        });
        on(s, "/api/Order/deliver", (r, earlier) -> {
            JsonObject o = supplierOrder(r, r.p("id"));
            if (o == null) return next(r, earlier, "/api/Order/deliver");
            if (!"2".equals(str(o, "status"))) throw new Fail("该订单不是待发货状态");
            o.addProperty("status", "3");
            return null;
        });
        on(s, "/api/order/show_comment", (r, earlier) -> {
            JsonObject o = supplierOrder(r, r.p("order_id"));
            if (o == null) return next(r, earlier, "/api/order/show_comment");
            JsonArray list = o.getAsJsonArray("comments").deepCopy();
            for (JsonElement e : list) {
                e.getAsJsonObject().addProperty("photo", r.img(str(e, "photo")));
                e.getAsJsonObject().add("goods", order(r, o).getAsJsonArray("items").get(0));
            }
            return list;
        });
    }

    /** Answers the cases of this area on a path another area may answer too; the rest goes to the earlier route. */
    private static void on(BackendServer s, String path, Part part) {
        Route earlier = s.route(path);
        s.on(path, r -> part.handle(r, earlier));
    }

    private static Object next(Req r, Route earlier, String path) {
        if (earlier == null) throw new Fail(404, "接口不存在: " + path);
        return earlier.handle(r);
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static List<JsonObject> all(JsonArray a, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) if (p.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonObject page(Req r, List<JsonElement> rows) {
        int limit = r.p("limit").matches("\\d+") ? Integer.parseInt(r.p("limit")) : rows.size();
        int from = r.p("page").matches("\\d+") ? (Math.max(1, Integer.parseInt(r.p("page"))) - 1) * limit : 0;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + limit); i++) list.add(rows.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", String.valueOf(rows.size()));
        return o;
    }

    private static Store.Member role(Req r, String type) {
        Store.Member m = r.member();
        if (!type.equals(m.type_id)) throw new Fail("当前身份无法进行此操作");
        return m;
    }

    private JsonObject contract(String id, String type) {
        JsonObject c = new JsonObject();
        c.addProperty("contract_id", id);
        c.addProperty("type_name", type);
        c.addProperty("signed", false);
        contracts.put(id, c);
        return c;
    }

    private Store.Member member(JsonObject o) {
        Store.Member m = st.memberByTel(o.get("tel").getAsString());
        m.type_id = o.get("type_id").getAsString();
        m.nickname = o.get("nickname").getAsString();
        return m;
    }

    private Project project(String id) {
        Project p = projects.get(id);
        if (p == null) throw new Fail("需求不存在");
        return p;
    }

    private static Design myDesign(Project p, Store.Member m) {
        for (Design d : p.designs) if (d.design_id.equals(m.id)) return d;
        return null;
    }

    private static String designContract(Project p) {
        for (JsonObject c : p.contracts) if (str(c, "type_name").startsWith("设计")) return str(c, "contract_id");
        return "";
    }

    /** The fields of a demand as the app's task and project beans read them. */
    private JsonObject fields(Req r, Project p) {
        JsonObject o = new Gson().toJsonTree(p).getAsJsonObject();
        for (String k : new String[]{"id", "status", "published", "designs", "design", "stages", "rate", "contracts", "comment"}) o.remove(k);
        o.addProperty("reqorder_id", p.id);
        o.addProperty("yzorder_status", String.valueOf(p.status));
        o.addProperty("yzstyle", st.seed.getAsJsonObject("project_styles").get(p.yzstyle).getAsString());
        o.addProperty("yzpicture", r.img(p.yzpicture));
        return o;
    }

    private JsonObject designs(Req r, Project p, Store.Member viewer) {
        JsonObject o = fields(r, p);
        JsonArray list = new JsonArray();
        for (Design d : p.designs) {
            Store.Member m = st.members.get(d.design_id);
            JsonObject i = new Gson().toJsonTree(d).getAsJsonObject();
            i.addProperty("nickname", m.nickname);
            i.addProperty("headpic", r.img(m.headpic));
            i.addProperty("phone", m.tel);
            list.add(i);
        }
        o.add("design_list", list);
        o.addProperty("design_count", String.valueOf(list.size()));
        return o;
    }

    private JsonObject work(Req r, JsonObject w) {
        JsonObject o = w.deepCopy();
        List<String> urls = new ArrayList<>();
        for (String p : str(w, "sample").split("\\|")) urls.add(r.img(p));
        o.addProperty("sample", String.join("|", urls));
        return o;
    }

    private Project stageProject(String stageId) {
        for (Project p : projects.values()) for (Stage st : p.stages) if (st.id.equals(stageId)) return p;
        throw new Fail("施工单不存在");
    }

    private Project myStageProject(Req r, String stageId) {
        Project p = stageProject(stageId);
        if (!p.stage(stageId).geomancer_id.equals(role(r, WORKER).id)) throw new Fail("施工单不存在");
        return p;
    }

    /** A stage as the app's task and project beans read it: id is the stage's. */
    private JsonObject stage(Req r, Project p, Stage st) {
        JsonObject o = fields(r, p);
        o.addProperty("id", st.id);
        o.addProperty("order_amount", st.order_amount);
        o.addProperty("order_details", st.order_details);
        o.addProperty("status", String.valueOf(st.status));
        o.addProperty("rob_time", st.rob_time);
        o.addProperty("contract_id", contracts.containsKey("rc" + st.id) ? "rc" + st.id : "");
        o.addProperty("is_comment", p.comment == null ? 0 : 1);
        return o;
    }

    private JsonArray supplierOrders(Store.Member m) {
        return supplierOrders.computeIfAbsent(m.id, k -> {
            JsonArray a = st.seed.getAsJsonArray("role_supplier_orders").deepCopy();
            for (int i = 0; i < a.size(); i++) a.get(i).getAsJsonObject().addProperty("id", m.id + "0" + (i + 1));
            return a;
        });
    }

    private JsonObject supplierOrder(Req r, String id) {
        Store.Member m = r.member();
        if (!SUPPLIER.equals(m.type_id)) return null;
        for (JsonObject o : all(supplierOrders(m), o -> id.equals(str(o, "id")))) return o;
        return null;
    }

    private static JsonObject order(Req r, JsonObject o) {
        JsonObject row = o.deepCopy();
        row.remove("comments");
        row.addProperty("status_name", new String[]{"", "待付款", "待发货", "已发货", "已完成"}[Integer.parseInt(str(o, "status"))]);
        JsonArray items = row.getAsJsonArray("items");
        for (int i = 0; i < items.size(); i++) {
            JsonObject g = items.get(i).getAsJsonObject();
            g.addProperty("id", str(o, "id") + "-" + (i + 1));
            g.addProperty("images", r.img(str(g, "images")));
        }
        return row;
    }
}
