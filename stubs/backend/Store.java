/*
 * Backend stand-in (not the real server): the in-memory state, seeded from /backend/seed.json.
 * Routes run one at a time under this object's lock.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.PrintStream;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class Store {
    static class Member {
        String id, tel, token, type_id = "", sub_type = "", inviter = "", nickname = "", mname = "", headpic = "";
        boolean verified;
    }

    final JsonObject seed;
    final Map<String, Member> members = new HashMap<>(), byTel = new HashMap<>(), byToken = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>(), smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextMemberId = 1001;
    /** Where "sent" SMS codes are printed (the stand-in sends none); null = silent. */
    PrintStream out;

    Store(JsonObject seed) {
        this.seed = seed;
    }

    String sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        if (out != null) out.println("短信验证码 " + mobile + ": " + code);
        return code;
    }

    Member memberByTel(String tel) {
        Member m = byTel.get(tel);
        if (m == null) {
            m = new Member();
            m.id = String.valueOf(nextMemberId++);
            m.tel = tel;
            members.put(m.id, m);
            byTel.put(tel, m);
        }
        return m;
    }

    /** A new session for the member; the previous token ends. */
    String newToken(Member m) {
        if (m.token != null) byToken.remove(m.token);
        m.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(m.token, m);
        return m.token;
    }

    /** A role or sub-type of the seed's role tree by its mtype_id, or null. */
    JsonObject role(String id) {
        for (JsonElement e : seed.getAsJsonArray("roles")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("mtype_id").getAsString().equals(id)) return r;
            if (r.has("list")) for (JsonElement s : r.getAsJsonArray("list"))
                if (s.getAsJsonObject().get("mtype_id").getAsString().equals(id)) return s.getAsJsonObject();
        }
        return null;
    }

    JsonObject article(String id) {
        for (JsonElement e : seed.getAsJsonArray("articles"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }
}
