/*
 * Backend stand-in (not the real server): owner home, works, search and the designer homepage.
 */
package backend;

import backend.BackendServer.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class HomeRoutes {

    static void add(BackendServer s) {
        Store st = s.store;
        // Works and designers by id; likes: work id -> ids of the members who like it.
        Map<String, JsonObject> works = new LinkedHashMap<>(), designers = new HashMap<>();
        Map<String, Set<String>> likes = new HashMap<>();
        st.seed.getAsJsonArray("home_works").forEach(e -> works.put(str(e, "id"), e.getAsJsonObject()));
        st.seed.getAsJsonArray("home_designers").forEach(e -> designers.put(str(e, "id"), e.getAsJsonObject()));

        s.on("/api/Reqorder/owner_category", r -> st.seed.get("home_categories"));

        s.on("/api/Banner/show_banner_list", r -> {
            JsonArray out = new JsonArray();
            JsonElement ads = st.seed.getAsJsonObject("home_banners").get(r.p("banner_name"));
            if (ads != null) for (JsonElement e : ads.getAsJsonArray()) {
                JsonObject ad = e.getAsJsonObject().deepCopy();
                ad.addProperty("img_path", r.img(str(ad, "img_path")));
                out.add(ad);
            }
            return out;
        });

        s.on("/api/Reqorder/owner_index", r -> {
            String me = r.member().id, type = r.p("type"), sub = r.p("sub_type");
            JsonObject cat = null;
            for (JsonElement e : st.seed.getAsJsonArray("home_categories"))
                if (str(e, "key").equals(type)) cat = e.getAsJsonObject();
            if (cat == null) throw new Fail("分类不存在");
            // A work is in a tab when it carries the tab's key or one of its sub-tabs' keys.
            Set<String> keys = new HashSet<>();
            if (!sub.isEmpty()) keys.add(sub);
            else {
                keys.add(type);
                cat.getAsJsonArray("items").forEach(i -> keys.add(str(i, "key")));
            }
            int limit = num(r.p("limit"), 20), page = num(r.p("page"), 1);
            JsonArray out = new JsonArray();
            List<JsonObject> listed = newest(works, w -> {
                for (JsonElement c : w.getAsJsonArray("cats")) if (keys.contains(c.getAsString())) return true;
                return false;
            });
            for (JsonObject w : listed.subList(Math.min(listed.size(), (page - 1) * limit), Math.min(listed.size(), page * limit))) {
                JsonObject o = w.deepCopy(), d = designers.get(str(w, "member_id")), m = new JsonObject();
                Set<String> likers = likes.getOrDefault(str(w, "id"), Set.of());
                o.remove("cats");
                o.addProperty("sample", imgs(r, str(w, "sample")));
                o.addProperty("like_count", String.valueOf(w.get("like_count").getAsInt() + likers.size()));
                o.addProperty("is_zan", likers.contains(me) ? 1 : 0);
                m.addProperty("nickname", str(d, "nickname"));
                m.addProperty("headpic", r.img(str(d, "headpic")));
                o.add("member", m);
                out.add(o);
            }
            return out;
        });

        s.on("/api/Design/like_click", r -> {
            String me = r.member().id;
            if (!works.containsKey(r.p("id"))) throw new Fail("作品不存在");
            Set<String> who = likes.computeIfAbsent(r.p("id"), k -> new HashSet<>());
            if (!who.remove(me)) who.add(me);
            return null;
        });

        s.on("/api/Design/detail", r -> {
            JsonObject w = works.get(r.p("id"));
            if (w == null) throw new Fail("作品不存在");
            JsonObject d = designers.get(str(w, "member_id")), o = new JsonObject();
            o.addProperty("member_id", str(w, "member_id"));
            o.addProperty("nickname", str(d, "nickname"));
            o.addProperty("headpic", r.img(str(d, "headpic")));
            o.addProperty("description", str(w, "description"));
            o.addProperty("sample", imgs(r, str(w, "sample")));
            return o;
        });

        s.on("/api/Design/homepage", r -> {
            JsonObject d = designers.get(r.p("design_id"));
            if (d == null) throw new Fail("设计师不存在");
            JsonObject o = d.deepCopy();
            o.addProperty("headpic", r.img(str(d, "headpic")));
            JsonArray list = new JsonArray();
            for (JsonObject w : newest(works, w -> str(w, "member_id").equals(str(d, "id")))) {
                JsonObject i = new JsonObject();
                for (String k : new String[]{"id", "description", "create_time"}) i.addProperty(k, str(w, k));
                i.addProperty("sample", imgs(r, str(w, "sample")));
                list.add(i);
            }
            o.add("sample_list", list);
            return o;
        });

        s.on("/api/Reqorder/sample_search", r -> {
            String key = r.p("search").trim().toLowerCase();
            if (key.isEmpty()) throw new Fail("请输入搜索内容");
            JsonArray out = new JsonArray();
            for (JsonObject w : newest(works, w -> str(w, "description").toLowerCase().contains(key))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(w, "id"));
                o.addProperty("description", str(w, "description"));
                out.add(o);
            }
            return out;
        });
    }

    private static List<JsonObject> newest(Map<String, JsonObject> works, Predicate<JsonObject> filter) {
        return works.values().stream().filter(filter)
                .sorted(Comparator.comparing((JsonObject w) -> Long.parseLong(str(w, "create_time"))).reversed())
                .collect(Collectors.toList());
    }

    /** A "|"-joined list of stored image paths as absolute URLs. */
    private static String imgs(BackendServer.Req r, String paths) {
        return java.util.Arrays.stream(paths.split("\\|")).map(r::img).collect(Collectors.joining("|"));
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o == null ? null : o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static int num(String s, int dflt) {
        try {
            return Math.max(1, Integer.parseInt(s));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
