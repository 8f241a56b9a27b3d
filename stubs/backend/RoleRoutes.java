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
    private final JsonArray demands, designs, consOrders, works = new JsonArray();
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
        demands = st.seed.getAsJsonArray("role_demands").deepCopy();
        designs = st.seed.getAsJsonArray("role_designs").deepCopy();
        consOrders = st.seed.getAsJsonArray("role_cons_orders").deepCopy();
        for (JsonElement e : designs) {
            JsonObject d = e.getAsJsonObject();
            d.addProperty("id", String.valueOf(nextId++));
            contract(d.get("contract_id").getAsString(), "设计合同").addProperty("signed", true);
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

        // Designer: open demands, bids, projects, works and homepage.
        s.on("/api/Reqorder/index", r -> {
            Store.Member m = role(r, DESIGNER);
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject d : all(demands, d -> "1".equals(str(d, "yzorder_status")))) {
                JsonObject row = d.deepCopy();
                row.addProperty("status", myDesign(m, str(d, "reqorder_id")) == null ? "1" : "2");
                rows.add(row);
            }
            return page(r, rows);
        });
        s.on("/api/Reqorder/view", r -> demandDetails(r, demand(r.p("reqorder_id")), role(r, DESIGNER)));
        s.on("/api/Design/add", r -> {
            Store.Member m = role(r, DESIGNER);
            JsonObject d = demand(r.p("reqorder_id"));
            if (!"1".equals(str(d, "yzorder_status"))) throw new Fail("该需求已停止抢单");
            if (myDesign(m, str(d, "reqorder_id")) != null) throw new Fail("您已抢过该单");
            JsonObject g = new JsonObject();
            g.addProperty("id", String.valueOf(nextId++));
            g.addProperty("reqorder_id", str(d, "reqorder_id"));
            g.addProperty("design_id", m.id);
            g.addProperty("status", "0");
            g.addProperty("final_status", "0");
            g.addProperty("contract_id", "");
            g.addProperty("is_comment", 0);
            g.addProperty("rob_time", now());
            designs.add(g);
            return null;
        });
        s.on("/api/Design/my_project", r -> {
            Store.Member m = role(r, DESIGNER);
            JsonArray rows = new JsonArray();
            for (JsonObject g : all(designs, g -> mine(g, m) && (r.p("status").isEmpty() || r.p("status").equals(str(g, "status"))))) {
                JsonObject row = demand(str(g, "reqorder_id")).deepCopy();
                g.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
                row.remove("tel");
                row.add("rob_status", g.get("status"));
                row.addProperty("yzpicture", r.img(str(row, "yzpicture")));
                rows.add(row);
            }
            return rows;
        });
        s.on("/api/Design/project_detail", r -> {
            Store.Member m = role(r, DESIGNER);
            JsonObject g = myDesign(m, r.p("reqorder_id"));
            if (g == null) throw new Fail("项目不存在");
            JsonObject o = demandDetails(r, demand(r.p("reqorder_id")), m);
            o.add("contract_id", g.get("contract_id"));
            return o;
        });
        s.on("/api/Design/publish", r -> {
            Store.Member m = r.member();
            if (!DESIGNER.equals(m.type_id) && !WORKER.equals(m.type_id)) throw new Fail("仅设计师和工人可发布作品");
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

        // Worker: construction orders, their contract, finishing.
        s.on("/api/ConstructionTeam/task_center", r -> {
            role(r, WORKER);
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject c : all(consOrders, c -> "1".equals(str(c, "status")))) {
                JsonObject row = c.deepCopy();
                row.remove("reqorder_id");
                rows.add(row);
            }
            return page(r, rows);
        });
        s.on("/api/ConstructionTeam/task_detail", r -> {
            role(r, WORKER);
            JsonObject o = consOrder(r.p("order_id")).deepCopy();
            o.addProperty("yzorder_status", "1".equals(str(o, "status")) ? "1" : "3");
            o.addProperty("yzpicture", r.img(str(o, "yzpicture")));
            o.remove("status");
            return o;
        });
        s.on("/api/ConstructionTeam/add_order", r -> {
            Store.Member m = role(r, WORKER);
            JsonObject c = consOrder(r.p("order_id"));
            if (!"1".equals(str(c, "status"))) throw new Fail("该订单已被抢");
            c.addProperty("worker", m.id);
            c.addProperty("status", "2");
            c.addProperty("rob_time", now());
            c.addProperty("is_comment", 0);
            c.addProperty("contract_id", "rc" + str(c, "id"));
            contract("rc" + str(c, "id"), "施工合同").addProperty("order", str(c, "id"));
            return null;
        });
        s.on("/api/ConstructionTeam/my_project_list", r -> {
            Store.Member m = role(r, WORKER);
            String status = r.p("status").isEmpty() ? "-1" : r.p("status");
            JsonArray rows = new JsonArray();
            for (JsonObject c : all(consOrders, c -> m.id.equals(str(c, "worker")) && ("-1".equals(status) || status.equals(str(c, "status")))))
                rows.add(project(r, c));
            return rows;
        });
        s.on("/api/ConstructionTeam/project_detail", r -> {
            JsonArray rows = new JsonArray();
            rows.add(project(r, myConsOrder(r, r.p("project_id"))));
            return rows;
        });
        s.on("/api/ConstructionTeam/sign_contracts", r -> {
            JsonObject c = contracts.get(str(myConsOrder(r, r.p("cons_order_id")), "contract_id"));
            if (c.get("signed").getAsBoolean()) return null;
            JsonObject o = new JsonObject(), link = new JsonObject();
            o.add("contract_id", c.get("contract_id"));
            o.add("type_name", c.get("type_name"));
            link.addProperty("key", "sign_link");
            link.addProperty("value", r.img("/bestsign/sign?contract_id=" + str(c, "contract_id")));
            o.add("signLink", link);
            return o;
        });
        // The e-sign site's page that the sign link opens: signing starts the construction.
        s.on("/bestsign/sign", r -> {
            JsonObject c = contracts.get(r.p("contract_id"));
            if (c == null) throw new Fail("合同不存在");
            c.addProperty("signed", true);
            if (c.has("order")) {
                JsonObject o = consOrder(str(c, "order"));
                if ("2".equals(str(o, "status"))) o.addProperty("status", "4");
            }
            return null;
        });
        s.on("/api/ConstructionTeam/finish", r -> {
            JsonObject c = myConsOrder(r, r.p("project_id"));
            if (!"4".equals(str(c, "status"))) throw new Fail("项目不在施工中");
            if (!contracts.get(str(c, "contract_id")).get("signed").getAsBoolean()) throw new Fail("请先签订施工合同");
            c.addProperty("status", "3");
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

        // Supplier: the orders for its goods (user_type=merchant).
        on(s, "/api/Order/index", (r, earlier) -> {
            if (!"merchant".equals(r.p("user_type"))) return next(r, earlier, "/api/Order/index");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : supplierOrders(role(r, SUPPLIER)))
                if (r.p("status").isEmpty() || r.p("status").equals(str(e, "status"))) rows.add(order(r, e.getAsJsonObject()));
            return page(r, rows);
        });
        on(s, "/api/Order/detail", (r, earlier) -> {
            if (!"merchant".equals(r.p("user_type"))) return next(r, earlier, "/api/Order/detail");
            JsonObject o = supplierOrder(r, r.p("id"));
            if (o == null) throw new Fail("订单不存在");
            return order(r, o);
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

    private JsonObject demand(String id) {
        for (JsonObject d : all(demands, d -> id.equals(str(d, "reqorder_id")))) return d;
        throw new Fail("需求不存在");
    }

    /** Seeded designs name their designer by phone; the first call of that member claims them. */
    private static boolean mine(JsonObject g, Store.Member m) {
        if (str(g, "tel").equals(m.tel)) g.addProperty("design_id", m.id);
        return m.id.equals(str(g, "design_id"));
    }

    private JsonObject myDesign(Store.Member m, String reqorderId) {
        for (JsonObject g : all(designs, g -> mine(g, m) && reqorderId.equals(str(g, "reqorder_id")))) return g;
        return null;
    }

    private JsonObject demandDetails(Req r, JsonObject d, Store.Member viewer) {
        JsonObject o = d.deepCopy();
        o.addProperty("yzpicture", r.img(str(d, "yzpicture")));
        JsonArray list = new JsonArray();
        for (JsonObject g : all(designs, g -> str(d, "reqorder_id").equals(str(g, "reqorder_id")))) {
            if (!mine(g, viewer) && !g.has("design_id")) continue;
            Store.Member m = st.members.get(str(g, "design_id"));
            JsonObject i = new JsonObject();
            i.add("id", g.get("id"));
            i.add("design_id", g.get("design_id"));
            i.add("rob_time", g.get("rob_time"));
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

    private JsonObject consOrder(String id) {
        for (JsonObject c : all(consOrders, c -> id.equals(str(c, "id")))) return c;
        throw new Fail("订单不存在");
    }

    private JsonObject myConsOrder(Req r, String id) {
        JsonObject c = consOrder(id);
        if (!role(r, WORKER).id.equals(str(c, "worker"))) throw new Fail("订单不存在");
        return c;
    }

    private static JsonObject project(Req r, JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("worker");
        o.addProperty("yzpicture", r.img(str(c, "yzpicture")));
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
