/*
 * Backend stand-in (not the real server): owner projects: demands, designer, budget, stages, contracts, reviews.
 * Not rebuilt: the platform's back office (a demand passes its audit when published, a budget list when the
 * designer hands it in, and the construction is split into the seed's stages when the owner pays the budget)
 * and the e-sign service (its page /bestsign/sign, in the role area, signs the contract that the sign link names).
 */
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

class ProjectRoutes {
    // Project status (app: ProjectStatusEnum), stage status (SplitOrderStatus), log entries (ProjectScheduleStatus).
    static final int WAIT_RECEIVING = 1, RECEIVED = 3, REVIEWED = 5, SEND_ORDERS = 6, CONSTRUCTION = 8, COMPLETE = 9;
    static final int STAGE_WAIT_GRAB = 1, STAGE_GRAB = 2, STAGE_DONE = 3, STAGE_WORKING = 4, STAGE_ACCOUNT = 5;
    static final String[] LOG_NAMES = {"后台已审核", "已接单", "造价已完成", "审核完成", "派单已完成", "拆单已完成", "施工已完成", "项目已完结"};

    /** One designer's row on a project (app: DesignItem); design_id is the designer's member id. */
    static class Design {
        String id, design_id, design_price, design_pic = "", budget_list = "", opinion = "", amount, pref = "0", advance_payment, advance_coupon = "0", effect_pic = "", rob_time;
    }

    /** A construction stage (app: ProjectSplitOrderBean); geomancer_id is the worker's member id. */
    static class Stage {
        String id, type, name, order_details, order_amount, pref = "0", geomancer_id = "", publish_time, rob_time = "", finish_time = "", account_time = "";
        int status = STAGE_WAIT_GRAB;
    }

    /** A published demand and all that follows; member_id is the owner. */
    static class Project {
        String id, pro_number, member_id, province, city, district, housetype, yzphone, yzsex, yzname, yzacreage, plotname, yzbudget, is_individ, yzstyle, yzpicture, remark, uptime;
        int status = WAIT_RECEIVING;
        boolean published;
        final List<Design> designs = new ArrayList<>();
        Design design;
        final List<Stage> stages = new ArrayList<>();
        final List<JsonObject> rate = new ArrayList<>(), contracts = new ArrayList<>();
        JsonObject comment;

        void log(int scheduleStatus) {
            JsonObject o = new JsonObject();
            o.addProperty("status", String.valueOf(scheduleStatus));
            o.addProperty("create_time", now());
            o.addProperty("status_name", LOG_NAMES[scheduleStatus]);
            rate.add(o);
            uptime = now();
        }

        Stage stage(String id) {
            for (Stage s : stages) if (s.id.equals(id)) return s;
            throw new Fail("施工单不存在");
        }
    }

    /** The projects of each running stand-in, by id, shared with the role area (designers grab, workers build). */
    private static final Map<BackendServer, Map<String, Project>> PROJECTS = new WeakHashMap<>();
    private static int nextId = 1;

    static Map<String, Project> projects(BackendServer s) {
        return PROJECTS.computeIfAbsent(s, k -> new LinkedHashMap<>());
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** A designer grabs a project that awaits designers: a row with the seed's deposit and the designer's fee. */
    static Design grab(BackendServer s, Project p, Store.Member designer) {
        if (p.status != WAIT_RECEIVING) throw new Fail("该项目已停止抢单");
        for (Design d : p.designs) if (d.design_id.equals(designer.id)) throw new Fail("您已抢过该项目");
        JsonObject fee = s.store.seed.getAsJsonObject("project_fees");
        Design d = new Design();
        d.id = String.valueOf(nextId++);
        d.design_id = designer.id;
        d.design_price = fee.get("drawing").getAsString();
        d.amount = fee.get("design").getAsString();
        d.advance_payment = fee.get("deposit").getAsString();
        d.rob_time = now();
        p.designs.add(d);
        if (p.designs.size() == 1) p.log(1);
        return d;
    }

    /** A worker grabs a stage; the project is then under construction. */
    static void grabStage(Project p, Stage st, Store.Member worker) {
        if (st.status != STAGE_WAIT_GRAB) throw new Fail("该施工单已被抢");
        st.status = STAGE_GRAB;
        st.geomancer_id = worker.id;
        st.rob_time = now();
        if (p.status == SEND_ORDERS) {
            p.status = CONSTRUCTION;
            p.log(5);
        }
    }

    /** The worker reports a paid stage done; the owner confirms it. */
    static void finishStage(Stage st) {
        if (st.status != STAGE_WORKING) throw new Fail("该施工单未在施工中");
        st.status = STAGE_DONE;
        st.finish_time = now();
    }

    static void add(BackendServer s) {
        Store st = s.store;
        Map<String, Project> projects = projects(s);
        JsonObject styles = st.seed.getAsJsonObject("project_styles");
        for (JsonElement e : st.seed.getAsJsonArray("project_members")) {
            JsonObject o = e.getAsJsonObject();
            Store.Member m = st.memberByTel(o.get("tel").getAsString());
            m.type_id = o.get("type_id").getAsString();
            m.sub_type = o.has("sub_type") ? o.get("sub_type").getAsString() : "";
            m.nickname = o.get("nickname").getAsString();
            m.verified = true;
        }

        // The PC site's form (not in the app): a designer who grabbed the project hands in drawings; the chosen one
        // also the budget list, which the platform's audit then passes.
        s.on("/pc/Design/upload", r -> {
            Store.Member m = r.member();
            Project p = projects.get(r.p("reqorder_id"));
            Design d = null;
            if (p != null) for (Design x : p.designs) if (x.design_id.equals(m.id)) d = x;
            if (d == null) throw new Fail("项目不存在");
            if (!r.p("design_pic").isEmpty()) d.design_pic = r.p("design_pic");
            if (!r.p("budget_list").isEmpty()) {
                if (d != p.design || p.status != RECEIVED) throw new Fail("项目当前状态不能上传清单");
                d.budget_list = r.p("budget_list");
                d.opinion = r.p("opinion");
                p.status = REVIEWED;
                p.log(2);
                p.log(3);
            }
            return null;
        });

        s.on("/api/Reqorder/add", r -> {
            Store.Member m = r.verifiedMember();
            for (String f : new String[]{"province", "housetype", "yzphone", "yzname", "plotname"})
                if (r.p(f).isEmpty()) throw new Fail("请完善房屋信息");
            if (!styles.has(r.p("yzstyle"))) throw new Fail("请选择你的装修风格");
            Project p = new Project();
            p.id = String.valueOf(nextId++);
            p.pro_number = String.format("P%08d", Integer.parseInt(p.id));
            p.member_id = m.id;
            p.province = r.p("province");
            p.city = r.p("city");
            p.district = r.p("district");
            p.housetype = r.p("housetype");
            p.yzphone = r.p("yzphone");
            p.yzsex = r.p("yzsex");
            p.yzname = r.p("yzname");
            p.yzacreage = r.p("yzacreage");
            p.plotname = r.p("plotname");
            p.yzbudget = r.p("yzbudget");
            p.is_individ = r.p("is_individ");
            p.yzstyle = r.p("yzstyle");
            p.yzpicture = r.p("yzpicture");
            p.remark = r.p("remark");
            p.log(0);
            projects.put(p.id, p);
            return null;
        });

        s.on("/api/Owner/project_list", r -> {
            Store.Member m = r.member();
            JsonArray list = new JsonArray();
            for (Project p : projects.values()) {
                if (!p.member_id.equals(m.id)) continue;
                JsonObject o = fields(p, styles);
                o.addProperty("is_publish", p.published ? 1 : 0);
                o.addProperty("is_comment", p.comment == null ? 0 : 1);
                JsonArray contracts = new JsonArray();
                p.contracts.forEach(contracts::add);
                o.add("contract_list", contracts);
                list.add(o);
            }
            JsonArray newest = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) newest.add(list.get(i));
            return newest;
        });

        s.on("/api/Owner/project_detail", r -> details(st, own(r, projects), styles));

        s.on("/api/Owner/select_design_contract", r -> {
            Project p = own(r, projects);
            if (p.status != WAIT_RECEIVING) throw new Fail("项目已确认设计师");
            return signing(r, contract(p, "设计委托合同", design(p, r.p("design_id")).id));
        });

        s.on("/api/Owner/confirm_design", r -> {
            Project p = own(r, projects);
            if (p.status != WAIT_RECEIVING) throw new Fail("项目已确认设计师");
            Design d = design(p, r.p("design_id"));
            JsonObject pay = pay(r, new BigDecimal(d.advance_payment).subtract(new BigDecimal(d.advance_coupon)), "设计师定金");
            if (paid(r)) {
                p.design = d;
                p.status = RECEIVED;
            }
            return pay;
        });

        s.on("/api/Owner/reject_budget", r -> {
            Project p = own(r, projects);
            if (p.status != REVIEWED) throw new Fail("当前没有待确认的清单");
            p.status = RECEIVED;
            p.design.budget_list = "";
            p.uptime = now();
            return null;
        });

        s.on("/api/Owner/budget_contracts", r -> {
            Project p = own(r, projects);
            if (p.status != REVIEWED) throw new Fail("当前没有待确认的清单");
            return signing(r, contract(p, "施工委托合同", r.p("cons_order_id")));
        });

        s.on("/api/Owner/confirm_budget", r -> {
            Project p = own(r, projects);
            if (p.status != REVIEWED) throw new Fail("当前没有待确认的清单");
            JsonObject pay = pay(r, new BigDecimal(p.design.amount).subtract(new BigDecimal(p.design.pref)), "装修清单");
            if (paid(r)) {
                p.status = SEND_ORDERS;
                p.log(4);
                for (JsonElement e : st.seed.getAsJsonArray("project_stages")) {
                    Stage stage = new Gson().fromJson(e, Stage.class);
                    stage.id = String.valueOf(nextId++);
                    stage.publish_time = now();
                    p.stages.add(stage);
                }
            }
            return pay;
        });

        s.on("/api/Owner/confirm_cons_team", r -> {
            Project p = own(r, projects);
            Stage stage = p.stage(r.p("cons_order_id"));
            if (stage.status != STAGE_GRAB) throw new Fail("该施工单不能支付");
            JsonObject pay = pay(r, new BigDecimal(stage.order_amount).subtract(new BigDecimal(stage.pref)), stage.name);
            if (paid(r)) stage.status = STAGE_WORKING;
            return pay;
        });

        s.on("/api/Owner/finish_cons_team", r -> {
            Store.Member m = r.member();
            for (Project p : projects.values())
                for (Stage stage : p.stages)
                    if (stage.id.equals(r.p("cons_order_id")) && p.member_id.equals(m.id)) {
                        if (stage.status != STAGE_DONE) throw new Fail("施工还未完成");
                        stage.status = STAGE_ACCOUNT;
                        stage.account_time = now();
                        return null;
                    }
            throw new Fail("施工单不存在");
        });

        s.on("/api/Owner/confirm_finish", r -> {
            Project p = own(r, projects);
            if (p.status != CONSTRUCTION || !finishable(p)) throw new Fail("施工还未全部完成");
            p.status = COMPLETE;
            p.log(6);
            p.log(7);
            return null;
        });

        s.on("/api/bestsign/down_contracts", r -> {
            Store.Member m = r.member();
            for (Project p : projects.values())
                for (JsonObject c : p.contracts)
                    if (c.get("contract_id").getAsString().equals(r.p("contract_id"))
                            && (p.member_id.equals(m.id) || p.design != null && p.design.design_id.equals(m.id))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("filepath", r.img("/uploads/contract-" + r.p("contract_id") + ".png"));
                        return o;
                    }
            throw new Fail("合同不存在");
        });

        s.on("/api/Reqorder/comment", r -> {
            Project p = own(r, projects);
            if (p.status != COMPLETE) throw new Fail("项目完成后才能评价");
            if (p.comment != null) throw new Fail("您已评价过该项目");
            if (r.p("comment").isEmpty()) throw new Fail("请描述您的装修感受");
            JsonArray scores = new Gson().fromJson(r.p("score_array"), JsonArray.class);
            float sum = 0;
            for (JsonElement e : scores) sum += e.getAsJsonObject().get("score").getAsFloat();
            Store.Member m = r.member();
            JsonObject c = new JsonObject();
            c.addProperty("comment", r.p("comment"));
            c.addProperty("pics", r.p("pics"));
            c.addProperty("score", scores.size() == 0 ? 0 : sum / scores.size());
            c.addProperty("create_time", now());
            c.addProperty("headpic", r.img(m.headpic));
            c.addProperty("nickname", m.nickname);
            c.add("score_array", scores);
            p.comment = c;
            return null;
        });

        s.on("/api/Reqorder/comment_view", r -> {
            Store.Member m = r.member();
            Project p = projects.get(r.p("reqorder_id"));
            if (p == null || !p.member_id.equals(m.id) && !works(p, m)) throw new Fail("项目不存在");
            if (p.comment == null) throw new Fail("业主还没有评价");
            JsonObject o = p.comment.deepCopy();
            o.addProperty("housetype", p.housetype);
            o.addProperty("yzacreage", p.yzacreage);
            o.addProperty("plotname", p.plotname);
            o.addProperty("yzpicture", p.yzpicture);
            return o;
        });
    }

    /** The member's own project named by reqorder_id. */
    private static Project own(Req r, Map<String, Project> projects) {
        Store.Member m = r.member();
        Project p = projects.get(r.p("reqorder_id"));
        if (p == null || !p.member_id.equals(m.id)) throw new Fail("项目不存在");
        return p;
    }

    private static boolean works(Project p, Store.Member m) {
        if (p.design != null && p.design.design_id.equals(m.id)) return true;
        for (Stage st : p.stages) if (st.geomancer_id.equals(m.id)) return true;
        return false;
    }

    private static Design design(Project p, String designerId) {
        for (Design d : p.designs) if (d.design_id.equals(designerId)) return d;
        throw new Fail("请选择设计师!");
    }

    private static boolean finishable(Project p) {
        if (p.stages.isEmpty()) return false;
        for (Stage st : p.stages) if (st.status != STAGE_ACCOUNT) return false;
        return true;
    }

    /** The project's contract of this type, made unsigned on first ask. */
    private static JsonObject contract(Project p, String typeName, String about) {
        for (JsonObject c : p.contracts) if (c.get("type_name").getAsString().equals(typeName)) return c;
        JsonObject c = new JsonObject();
        c.addProperty("contract_id", p.id + "-" + about + "-" + (p.contracts.size() + 1));
        c.addProperty("type_name", typeName);
        c.addProperty("signed", false);
        p.contracts.add(c);
        return c;
    }

    /** A contract as the app reads it: while unsigned, with the link (signLink) to the e-sign page that signs it. */
    static JsonObject signing(Req r, JsonObject c) {
        if (!c.has("signed") || c.get("signed").getAsBoolean()) return c;
        JsonObject o = c.deepCopy(), link = new JsonObject();
        link.addProperty("key", "sign_link");
        link.addProperty("value", r.img("/bestsign/sign?contract_id=" + c.get("contract_id").getAsString()));
        o.add("signLink", link);
        return o;
    }

    private static boolean paid(Req r) {
        return "3".equals(r.p("pay_type"));
    }

    /** The order area's pay: balance, or an order string for the pay SDKs. */
    private static JsonObject pay(Req r, BigDecimal amount, String what) {
        return OrderRoutes.pay(r.server.store, r.member(), amount, r.p("pay_type"), what);
    }

    private static JsonObject fields(Project p, JsonObject styles) {
        JsonObject o = new JsonObject();
        o.addProperty("reqorder_id", p.id);
        o.addProperty("pro_number", p.pro_number);
        o.addProperty("member_id", p.member_id);
        o.addProperty("yzorder_status", String.valueOf(p.status));
        for (String f : new String[]{"province", "city", "district", "housetype", "yzphone", "yzsex", "yzname", "yzacreage",
                "plotname", "yzbudget", "is_individ", "yzpicture", "remark", "uptime"}) {
            try {
                o.addProperty(f, (String) Project.class.getDeclaredField(f).get(p));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        o.addProperty("yzstyle", styles.get(p.yzstyle).getAsString());
        return o;
    }

    private static JsonObject details(Store st, Project p, JsonObject styles) {
        JsonObject o = fields(p, styles);
        JsonArray designs = new JsonArray();
        for (Design d : p.designs) designs.add(design(st, d));
        o.add("design_list", designs);
        o.addProperty("design_count", String.valueOf(p.designs.size()));
        if (p.design != null) o.add("design", design(st, p.design));
        JsonArray stages = new JsonArray();
        for (Stage stage : p.stages) {
            JsonObject so = new Gson().toJsonTree(stage).getAsJsonObject();
            so.addProperty("reqorder_id", p.id);
            Store.Member w = st.members.get(stage.geomancer_id);
            so.addProperty("nickname", w == null ? "" : w.nickname);
            so.addProperty("phone", w == null ? "" : w.tel);
            stages.add(so);
        }
        o.add("detail", stages);
        JsonArray rate = new JsonArray();
        p.rate.forEach(rate::add);
        o.add("rate", rate);
        o.addProperty("is_finish", p.status == CONSTRUCTION && finishable(p) ? "1" : "0");
        return o;
    }

    private static JsonObject design(Store st, Design d) {
        JsonObject o = new Gson().toJsonTree(d).getAsJsonObject();
        Store.Member m = st.members.get(d.design_id);
        o.addProperty("nickname", m.nickname);
        o.addProperty("headpic", m.headpic);
        o.addProperty("phone", m.tel);
        return o;
    }
}
