/*
 * Backend stand-in (not the real server): messages, the Me page, profile, verification, settings, web pages, share, update, location.
 * The e-sign service is not rebuilt: its auth page here is a plain page whose visit verifies the member.
 */
package backend;

import backend.BackendServer.Fail;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class MeRoutes {

    static void add(BackendServer s) {
        Map<String, Store.Member> authSigns = new HashMap<>();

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
    }
}
