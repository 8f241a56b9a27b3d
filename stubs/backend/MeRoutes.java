/*
 * Backend stand-in (not the real server): messages, the Me page, profile, verification, settings, web pages, share, update, location.
 * The e-sign service is not rebuilt: its auth page here is a plain page whose visit verifies the member.
 */
package backend;

import backend.BackendServer.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class MeRoutes {

    static void add(BackendServer s) {
        Store st = s.store;
        Map<String, Store.Member> authSigns = new HashMap<>();
        Map<String, JsonObject> profiles = new HashMap<>();
        Map<String, Set<String>> readIds = new HashMap<>();
        Map<String, String> plumberStatus = new HashMap<>();
        st.seed.getAsJsonArray("articles").addAll(st.seed.getAsJsonArray("me_notices"));

        s.on("/api/bestsign/auth_url", r -> {
            Store.Member m = r.member();
            if (m.verified) throw new Fail("您已完成实名认证");
            String sign = UUID.randomUUID().toString().replace("-", "");
            authSigns.put(sign, m);
            JsonObject o = new JsonObject();
            o.addProperty("url", r.img("/bestsign/auth?sign=" + sign));
            return o;
        });

        s.page("/bestsign/auth", r -> {
            Store.Member m = authSigns.remove(r.p("sign"));
            if (m == null) return "<html><body><h3>实名认证</h3><p>链接已失效</p></body></html>";
            m.verified = true;
            return "<html><body><h3>实名认证</h3><p>实名认证已完成</p></body></html>";
        });

        // Messages: type 1 system (the seed's, for everyone), type 2 personal (a welcome for each member).
        s.on("/api/Message/index", r -> {
            Store.Member m = r.member();
            Set<String> read = readIds.computeIfAbsent(m.id, k -> new HashSet<>());
            int limit = Math.max(1, parse(r.p("limit"), 10)), page = Math.max(1, parse(r.p("page"), 1));
            JsonArray all = messages(st, m, r.p("type")), list = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
                JsonObject msg = all.get(i).getAsJsonObject().deepCopy();
                msg.addProperty("is_read", read.contains(msg.get("id").getAsString()) ? 1 : 0);
                list.add(msg);
            }
            JsonObject o = new JsonObject();
            o.addProperty("type", parse(r.p("type"), 1));
            o.add("list", list);
            return o;
        });

        s.on("/api/Message/set_read", r -> {
            Store.Member m = r.member();
            for (String type : new String[]{"1", "2"})
                for (JsonElement e : messages(st, m, type))
                    if (e.getAsJsonObject().get("id").getAsString().equals(r.p("mid"))) {
                        readIds.computeIfAbsent(m.id, k -> new HashSet<>()).add(r.p("mid"));
                        return null;
                    }
            throw new Fail("消息不存在");
        });

        s.on("/api/Message/set_allread", r -> {
            Store.Member m = r.member();
            for (JsonElement e : messages(st, m, r.p("type")))
                readIds.computeIfAbsent(m.id, k -> new HashSet<>()).add(e.getAsJsonObject().get("id").getAsString());
            return null;
        });

        s.on("/api/Article/index", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("articles"))
                if (e.getAsJsonObject().has("type") && e.getAsJsonObject().get("type").getAsString().equals(r.p("type"))) list.add(e);
            return list;
        });

        s.on("/api/Defrule/view", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("default_det", st.seed.get("me_about").getAsString());
            return o;
        });

        s.on("/api/Member/view", r -> {
            Store.Member m = r.member();
            JsonObject o = profiles.computeIfAbsent(m.id, k -> new JsonObject()).deepCopy();
            o.addProperty("nickname", m.nickname);
            o.addProperty("headpic", r.img(m.headpic));
            o.addProperty("type_id", m.type_id);
            return o;
        });

        s.on("/api/Member/update", r -> {
            Store.Member m = r.member();
            JsonObject p = profiles.computeIfAbsent(m.id, k -> new JsonObject());
            if (r.params.containsKey("nickname")) {
                if (r.p("nickname").trim().isEmpty()) throw new Fail("请输入昵称");
                m.nickname = r.p("nickname").trim();
            }
            if (r.params.containsKey("sex") && !r.p("sex").matches("[12]")) throw new Fail("请选择性别");
            if (r.params.containsKey("work_year") && p.has("work_year")) throw new Fail("工作年限只能设置一次");
            if (r.params.containsKey("design_price") && !r.p("design_price").matches("\\d+(\\.\\d{1,2})?")) throw new Fail("请输入正确的设计费");
            for (String k : new String[]{"sex", "birthday", "province", "city", "district", "work_year", "design_price"})
                if (r.params.containsKey(k)) p.addProperty(k, r.p(k));
            return null;
        });

        s.on("/api/Member/upload_headpic", r -> {
            Store.Member m = r.member();
            if (!r.files.containsKey("file")) throw new Fail("请选择头像");
            m.headpic = "/uploads/head/" + m.id + "_" + System.currentTimeMillis() + ".png";
            JsonObject o = new JsonObject();
            o.addProperty("url", r.img(m.headpic));
            return o;
        });

        s.on("/api/member/plumber_check", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", plumberStatus.getOrDefault(r.member().id, "3"));
            return o;
        });

        s.on("/api/member/sub_check", r -> {
            Store.Member m = r.member();
            if (!st.seed.getAsJsonArray("plumber_types").contains(new JsonPrimitive(m.sub_type))) throw new Fail("您不是水电工，无需认证");
            if (plumberStatus.getOrDefault(m.id, "3").matches("[01]")) throw new Fail("您已提交过认证");
            if (r.p("rname").isEmpty() || r.p("id_card").isEmpty() || r.p("cert_number").isEmpty()) throw new Fail("请填写完整的认证信息");
            if (!r.p("id_card").matches("\\d{17}[\\dXx]")) throw new Fail("请输入正确的身份证号！");
            plumberStatus.put(m.id, "0");
            return null;
        });

        // The H5 invite page, and the update package the operator publishes through /admin/app_version.
        s.page("/static/staticpage/index.html", r -> "<html><body><h3>邀请好友</h3><p>您的邀请码：" + r.p("id").replaceAll("\\W", "") + "</p></body></html>");
        // The discount rules page, at the address BaseApi.DISCOUNT_RULE_URL writes (with its double slash).
        s.page("/static/staticpage//discount.html", r -> "<html><body>" + st.seed.get("me_discount_rules").getAsString() + "</body></html>");

        // The download serves the seed's me_apk text repeated 4096 times as bytes, not an Android
        // package archive, so a device that fetches this update cannot install it.
        s.page("/download/fitment.apk", r -> st.seed.get("me_apk").getAsString().repeat(4096).getBytes());

        s.on("/admin/app_version", r -> {
            JsonObject v = new JsonObject();
            v.addProperty("version_code", r.p("version_code"));
            v.addProperty("version_name", r.p("version_name"));
            v.addProperty("update_tips", r.p("update_tips"));
            v.addProperty("download_url", r.p("version_code").equals("108") ? "" : r.img("/download/fitment.apk"));
            v.addProperty("forcedUpdating", "1".equals(r.p("forced")));
            st.seed.getAsJsonObject("app_update").add("1", v);
            return null;
        });
    }

    private static JsonArray messages(Store st, Store.Member m, String type) {
        if (!"2".equals(type)) return st.seed.getAsJsonArray("me_system_messages");
        JsonArray list = new JsonArray();
        JsonObject welcome = new JsonObject();
        welcome.addProperty("id", "p" + m.id);
        welcome.addProperty("title", "欢迎加入");
        welcome.addProperty("content", "您的账号 " + m.tel + " 已注册成功，祝您装修愉快！");
        welcome.addProperty("time", st.seed.get("me_welcome_time").getAsString());
        list.add(welcome);
        return list;
    }

    private static int parse(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
