/*
 * Backend stand-in (not the real server): goods, categories, reviews and the cart.
 */
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/*
 * For OrderRoutes (all under the store's lock, as routes run):
 *   cart(s, memberId)      the member's cart lines, mutable (remove ordered lines from it);
 *   goods(s, goodsId)      a goods of the seed (shop_goods), mutable: "skus" [{suk, price, subside_price, inventory}],
 *                          "sales_count"; sku(goods, spec) finds the SKU of a spec [{type, value}] or null;
 *   line(r, id, goods, spec, qty)  a TrolleyProductBean object; groups(lines) groups them by merchant (ListBean);
 *   reviews(s, goodsId)    the goods' reviews, newest first (add at 0 to publish one);
 *   address                set it to answer the checkout's address for (member, address_id or "" for the default).
 */
class ShopRoutes {
    static class CartItem {
        final String id, goodsId;
        final JsonArray spec;
        int stock;

        CartItem(String id, String goodsId, JsonArray spec, int stock) {
            this.id = id;
            this.goodsId = goodsId;
            this.spec = spec;
            this.stock = stock;
        }
    }

    private static final Map<Store, ShopRoutes> STATE = new IdentityHashMap<>();
    final Map<String, List<CartItem>> carts = new HashMap<>();
    int nextCartId = 1;
    static BiFunction<Store.Member, String, JsonElement> address = (m, id) -> null;

    static List<CartItem> cart(BackendServer s, String memberId) {
        return STATE.get(s.store).carts.computeIfAbsent(memberId, k -> new ArrayList<>());
    }

    static JsonObject goods(BackendServer s, String goodsId) {
        for (JsonElement e : s.store.seed.getAsJsonArray("shop_goods"))
            if (e.getAsJsonObject().get("id").getAsString().equals(goodsId)) return e.getAsJsonObject();
        return null;
    }

    static JsonArray reviews(BackendServer s, String goodsId) {
        JsonObject all = s.store.seed.getAsJsonObject("shop_reviews");
        if (!all.has(goodsId)) all.add(goodsId, new JsonArray());
        return all.getAsJsonArray(goodsId);
    }

    /** The SKU whose suk is the spec's values in the goods' group order, or null. */
    static JsonObject sku(JsonObject goods, JsonArray spec) {
        List<String> values = new ArrayList<>();
        for (JsonElement g : goods.getAsJsonArray("choose")) {
            String name = g.getAsJsonObject().get("name").getAsString(), value = null;
            for (JsonElement e : spec)
                if (name.equals(str(e.getAsJsonObject(), "type"))) value = str(e.getAsJsonObject(), "value");
            if (value == null) return null;
            values.add(value);
        }
        if (spec.size() != values.size()) return null;
        String suk = String.join(";", values);
        for (JsonElement e : goods.getAsJsonArray("skus"))
            if (e.getAsJsonObject().get("suk").getAsString().equals(suk)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject line(Req r, String id, JsonObject goods, JsonArray spec, int qty) {
        JsonObject sku = sku(goods, spec), o = new JsonObject();
        double price = price(sku);
        o.addProperty("id", id);
        o.addProperty("goods_id", goods.get("id").getAsString());
        o.addProperty("title", goods.get("title").getAsString());
        o.addProperty("images", r.img(goods.get("images").getAsString()));
        o.addProperty("original_price", sku.get("price").getAsString());
        o.addProperty("price", price);
        o.addProperty("stock", qty);
        o.addProperty("inventory", sku.get("inventory").getAsInt());
        o.addProperty("total_price", Math.round(price * qty * 100) / 100.0);
        o.addProperty("merchant_id", goods.get("merchant_id").getAsInt());
        o.addProperty("mname", goods.get("mname").getAsString());
        o.add("spec", spec);
        return o;
    }

    static JsonArray groups(List<JsonObject> lines) {
        Map<String, JsonObject> byMerchant = new LinkedHashMap<>();
        for (JsonObject l : lines) {
            JsonObject g = byMerchant.computeIfAbsent(l.get("merchant_id").getAsString(), k -> {
                JsonObject n = new JsonObject();
                n.addProperty("member_id", l.get("merchant_id").getAsInt());
                n.addProperty("mname", l.get("mname").getAsString());
                n.add("goods", new JsonArray());
                return n;
            });
            g.getAsJsonArray("goods").add(l);
        }
        JsonArray a = new JsonArray();
        byMerchant.values().forEach(a::add);
        return a;
    }

    private static double price(JsonObject sku) {
        double sub = sku.has("subside_price") ? sku.get("subside_price").getAsDouble() : 0;
        return sub > 0 ? sub : sku.get("price").getAsDouble();
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static JsonArray spec(Req r) {
        String s = r.p("spec");
        return s.isEmpty() ? new JsonArray() : JsonParser.parseString(s).getAsJsonArray();
    }

    private static int qty(Req r) {
        try {
            return Integer.parseInt(r.p("stock"));
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的数量");
        }
    }

    /** The goods and SKU of a request, checked against the stock for qty. */
    private static JsonObject[] pick(BackendServer s, Req r, JsonArray spec, int qty) {
        JsonObject g = goods(s, r.p("goods_id"));
        if (g == null) throw new Fail("商品不存在");
        JsonObject sku = sku(g, spec);
        if (sku == null) throw new Fail("请选择商品属性");
        if (qty < 1) throw new Fail("请输入正确的数量");
        if (qty > sku.get("inventory").getAsInt()) throw new Fail("商品库存不足！");
        return new JsonObject[]{g, sku};
    }

    private static List<Integer> leaves(JsonArray cats, String id, boolean in, List<Integer> out) {
        for (JsonElement e : cats) {
            JsonObject c = e.getAsJsonObject();
            boolean here = in || c.get("id").getAsString().equals(id);
            if (c.has("items")) leaves(c.getAsJsonArray("items"), id, here, out);
            else if (here) out.add(c.get("id").getAsInt());
        }
        return out;
    }

    private static List<JsonObject> inCategory(BackendServer s, String categoryId) {
        List<Integer> ids = leaves(s.store.seed.getAsJsonArray("shop_categories"), categoryId, categoryId.isEmpty(), new ArrayList<>());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.store.seed.getAsJsonArray("shop_goods"))
            if (ids.contains(e.getAsJsonObject().get("category_id").getAsInt())) out.add(e.getAsJsonObject());
        return out;
    }

    private static double minPrice(JsonObject g) {
        double min = Double.MAX_VALUE;
        for (JsonElement e : g.getAsJsonArray("skus")) min = Math.min(min, price(e.getAsJsonObject()));
        return min;
    }

    private static JsonObject cartCount(BackendServer s, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("cart_count", cart(s, r.member().id).size());
        return o;
    }

    static void add(BackendServer s) {
        ShopRoutes st = new ShopRoutes();
        STATE.put(s.store, st);

        s.on("/api/Goods/category", r -> s.store.seed.get("shop_categories"));

        s.on("/api/Goods/get_cart_count", r -> cartCount(s, r));

        s.on("/api/Goods/brands", r -> {
            JsonArray list = new JsonArray();
            List<String> ids = new ArrayList<>();
            for (JsonObject g : inCategory(s, r.p("category_id"))) ids.add(g.get("brand_id").getAsString());
            for (JsonElement b : s.store.seed.getAsJsonArray("shop_brands"))
                if (ids.contains(b.getAsJsonObject().get("id").getAsString())) list.add(b);
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });

        s.on("/api/Goods/index", r -> {
            double min = r.p("min_price").isEmpty() ? 0 : Double.parseDouble(r.p("min_price"));
            double max = r.p("max_price").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(r.p("max_price"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : inCategory(s, r.p("category_id"))) {
                double p = minPrice(g);
                if (p < min || p > max) continue;
                boolean ok = true;
                for (String k : new String[]{"brand_id", "province_id", "city_id", "area_id"})
                    ok &= r.p(k).isEmpty() || r.p(k).equals(g.get(k).getAsString());
                if (ok) found.add(g);
            }
            int limit = r.p("limit").isEmpty() ? 10 : Integer.parseInt(r.p("limit"));
            int page = r.p("page").isEmpty() ? 1 : Integer.parseInt(r.p("page"));
            JsonArray list = new JsonArray();
            for (JsonObject g : found.subList(Math.min(found.size(), (page - 1) * limit), Math.min(found.size(), page * limit))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "title", "coupon_amount", "sales_count", "access_count", "is_sale"}) o.add(k, g.get(k));
                o.addProperty("images", r.img(g.get("images").getAsString()));
                o.addProperty("min_price", money(minPrice(g)));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("cart_count", cart(s, r.member().id).size());
            o.addProperty("total", found.size());
            o.add("list", list);
            return o;
        });

        s.on("/api/Goods/detail", r -> {
            JsonObject g = goods(s, r.p("goods_id"));
            if (g == null) throw new Fail("商品不存在");
            g.addProperty("access_count", g.get("access_count").getAsInt() + 1);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "title", "price", "coupon_amount", "sales_count", "access_count", "content_web"}) o.add(k, g.get(k));
            o.add("specialTitle", g.get("title"));
            o.addProperty("images", r.img(g.get("images").getAsString()));
            o.addProperty("min_price", money(minPrice(g)));
            JsonArray photo = new JsonArray();
            for (JsonElement p : g.getAsJsonArray("photos")) {
                JsonObject i = new JsonObject();
                i.addProperty("images", r.img(p.getAsString()));
                photo.add(i);
            }
            o.add("photo", photo);
            JsonObject spec = new JsonObject();
            spec.add("choose", g.get("choose"));
            o.add("specifications", spec);
            o.add("choose_spec_values", g.get("skus"));
            return o;
        });

        s.on("/api/goods/comment_list", r -> {
            JsonArray all = reviews(s, r.p("goods_id")), list = new JsonArray();
            int limit = Integer.parseInt(r.p("limit")), from = (Integer.parseInt(r.p("page")) - 1) * limit;
            for (int i = from; i < Math.min(all.size(), from + limit); i++) {
                JsonObject v = all.get(i).getAsJsonObject().deepCopy();
                v.addProperty("photo", r.img(str(v, "photo")));
                JsonArray photos = new JsonArray();
                if (v.has("photos")) for (JsonElement e : v.getAsJsonArray("photos")) photos.add(r.img(e.getAsString()));
                v.add("photos", photos);
                list.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("total", String.valueOf(all.size()));
            return o;
        });

        s.on("/api/Goods/add_cart", r -> {
            List<CartItem> cart = cart(s, r.member().id);
            JsonArray spec = spec(r);
            CartItem same = null;
            for (CartItem c : cart)
                if (c.goodsId.equals(r.p("goods_id")) && sku(goods(s, c.goodsId), c.spec) == sku(goods(s, c.goodsId), spec)) same = c;
            int qty = qty(r);
            pick(s, r, spec, qty + (same == null ? 0 : same.stock));
            if (same == null) cart.add(new CartItem(String.valueOf(st.nextCartId++), r.p("goods_id"), spec, qty));
            else same.stock += qty;
            return cartCount(s, r);
        });

        s.on("/api/Goods/cart_list", r -> {
            List<JsonObject> lines = new ArrayList<>();
            double total = 0;
            int count = 0;
            for (CartItem c : cart(s, r.member().id)) {
                JsonObject l = line(r, c.id, goods(s, c.goodsId), c.spec, c.stock);
                total += l.get("total_price").getAsDouble();
                count += c.stock;
                lines.add(l);
            }
            JsonObject base = new JsonObject(), o = new JsonObject();
            base.addProperty("total_price", Math.round(total * 100) / 100.0);
            base.addProperty("buy_count", count);
            o.add("base", base);
            o.add("list", groups(lines));
            return o;
        });

        s.on("/api/Goods/stock", r -> {
            for (CartItem c : cart(s, r.member().id))
                if (c.id.equals(r.p("id"))) {
                    int qty = qty(r);
                    pick(s, r, c.spec, qty);
                    c.stock = qty;
                    return null;
                }
            throw new Fail("购物车商品不存在");
        });

        s.on("/api/Goods/del_cart", r -> {
            List<String> ids = List.of(r.p("id").split(","));
            if (!cart(s, r.member().id).removeIf(c -> ids.contains(c.id))) throw new Fail("请选择要删除的商品");
            return null;
        });

        s.on("/api/Goods/buy", r -> {
            Store.Member m = r.member();
            List<JsonObject> lines = new ArrayList<>();
            if ("cart".equals(r.p("buy_type"))) {
                List<String> ids = List.of(r.p("ids").split(","));
                for (CartItem c : cart(s, m.id))
                    if (ids.contains(c.id)) lines.add(line(r, c.id, goods(s, c.goodsId), c.spec, c.stock));
                if (lines.isEmpty()) throw new Fail("请选择要结算的商品");
            } else {
                JsonArray spec = spec(r);
                lines.add(line(r, "", pick(s, r, spec, qty(r))[0], spec, qty(r)));
            }
            double total = 0;
            int count = 0;
            for (JsonObject l : lines) {
                total += l.get("total_price").getAsDouble();
                count += l.get("stock").getAsInt();
            }
            JsonObject base = new JsonObject(), o = new JsonObject();
            base.addProperty("total_price", money(total));
            base.addProperty("preferential_price", money(0));
            base.addProperty("goods_count", lines.size());
            base.addProperty("buy_count", count);
            base.add("address", address.apply(m, r.p("address_id")));
            o.add("base", base);
            o.add("list", groups(lines));
            return o;
        });
    }
}
