/*
 * Backend stand-in (not the real server): start, login and role endpoints, and the member centre.
 */
package backend;

import backend.BackendServer.Fail;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class LoginRoutes {

    static void add(BackendServer s) {
        Store st = s.store;

        s.on("/api/index/sendSms", r -> {
            String picture = st.captchas.get(r.p("sign"));
            if (!"0".equals(r.p("is_check")) && (picture == null || !picture.equalsIgnoreCase(r.p("code"))))
                throw new Fail("请输入正确的图形验证码！");
            if (!r.p("mobile").matches("1[3-9]\\d{9}")) throw new Fail("请输入正确的手机号！");
            st.sendSms(r.p("mobile"));
            return null;
        });

        s.on("/api/Login/add", r -> {
            String tel = r.p("tel"), code = st.smsCodes.get(tel);
            if (code == null || !code.equals(r.p("code"))) throw new Fail("短信验证码错误");
            st.smsCodes.remove(tel);
            Store.Member m = st.memberByTel(tel);
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("token", st.newToken(m));
            o.addProperty("type_id", m.type_id);
            return o;
        });

        s.on("/api/Member/role_list", r -> st.seed.get("roles"));

        s.on("/api/Member/update_type", r -> {
            Store.Member m = r.member();
            JsonObject role = st.role(r.p("type_id"));
            if (role == null) throw new Fail("请选择正确的角色");
            if (role.has("list") && role.getAsJsonArray("list").size() > 0)
                throw new Fail("请选择" + role.get("name").getAsString() + "类型");
            if (!m.type_id.isEmpty()) throw new Fail("您已选择过角色");
            String tcode = r.p("tcode");
            if (!tcode.isEmpty() && (!st.members.containsKey(tcode) || tcode.equals(m.id))) throw new Fail("邀请码不存在");
            int pid = role.get("pid").getAsInt();
            m.type_id = pid == 0 ? r.p("type_id") : String.valueOf(pid);
            m.sub_type = pid == 0 ? "" : r.p("type_id");
            m.inviter = tcode;
            return null;
        });

        s.on("/api/Article/view", r -> {
            JsonObject a = st.article(r.p("id"));
            if (a == null) throw new Fail("文章不存在");
            return a;
        });

        s.on("/api/Defrule/appdate", r -> {
            JsonElement v = st.seed.getAsJsonObject("app_update").get(r.p("type"));
            if (v == null) throw new Fail("暂无版本信息");
            return v;
        });

        s.on("/api/Address/get_region", r -> st.seed.get("regions"));

        s.on("/api/Member/member_center", r -> {
            Store.Member m = r.member();
            JsonObject role = st.role(m.sub_type.isEmpty() ? m.type_id : m.sub_type);
            JsonObject o = new JsonObject();
            o.addProperty("member_id", m.id);
            o.addProperty("nickname", m.nickname);
            o.addProperty("mname", m.mname);
            o.addProperty("tel", m.tel);
            o.addProperty("headpic", r.img(m.headpic));
            o.addProperty("type_id", m.type_id);
            o.addProperty("typename", role == null ? "" : role.get("name").getAsString());
            o.addProperty("plumber", st.seed.getAsJsonArray("plumber_types").contains(new JsonPrimitive(m.sub_type)) ? "1" : "0");
            o.addProperty("service_tel", st.seed.get("service_tel").getAsString());
            return o;
        });
    }
}
