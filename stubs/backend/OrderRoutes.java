/*
 * Backend stand-in (not the real server): checkout, addresses, payment, mall orders and the wallet.
 */
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

class OrderRoutes {
    /** Money, credit, cards and addresses of one member. */
    static class Wallet {
        BigDecimal total, freeze = BigDecimal.ZERO, recharged = BigDecimal.ZERO, spent = BigDecimal.ZERO,
                pref, prefGiven = BigDecimal.ZERO, prefGot = BigDecimal.ZERO, prefSpent = BigDecimal.ZERO;
        final List<JsonObject> history = new ArrayList<>(), freezeHistory = new ArrayList<>(), prefHistory = new ArrayList<>(),
                withdrawals = new ArrayList<>(), cards = new ArrayList<>(), addresses = new ArrayList<>();
    }

    static final String[] STATUS_NAMES = {"", "待付款", "待发货", "待收货", "已完成", "", "已关闭"};
    /** The holder of each running stand-in, so other areas' pay endpoints can take a balance pay. */
    private static final Map<Store, OrderRoutes> BY_STORE = new WeakHashMap<>();

    final BackendServer s;
    final Store st;
    final Map<String, Wallet> wallets = new HashMap<>();
    final List<JsonObject> orders = new ArrayList<>();
    int nextId = 1;

    OrderRoutes(BackendServer s) {
        this.s = s;
        this.st = s.store;
    }

    Wallet wallet(Store.Member m) {
        return wallets.computeIfAbsent(m.id, k -> {
            Wallet w = new Wallet();
            JsonObject seed = st.seed.getAsJsonObject("order_wallet");
            w.total = new BigDecimal(seed.get("balance").getAsString());
            w.pref = new BigDecimal(seed.get("pref").getAsString());
            if (w.pref.signum() > 0) w.prefHistory.add(0, line("注册赠送", "+", w.pref));
            return w;
        });
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            throw new Fail("请输入正确的金额");
        }
    }

    static JsonObject line(String typename, String act, BigDecimal amount) {
        JsonObject o = new JsonObject();
        o.addProperty("typename", typename);
        o.addProperty("time", now());
        o.addProperty("act", act);
        o.addProperty("amount", money(amount));
        return o;
    }

    static JsonObject page(List<JsonObject> all, Req r) {
        int limit = r.p("limit").matches("\\d+") ? Integer.parseInt(r.p("limit")) : all.size();
        int page = r.p("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.p("page"))) : 1;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", String.valueOf(all.size()));
        return o;
    }

    static JsonObject list(List<?> all) {
        JsonObject o = new JsonObject();
        o.add("list", new com.google.gson.Gson().toJsonTree(all));
        o.addProperty("total", String.valueOf(all.size()));
        return o;
    }

    /** Takes a pay of the member: balance pay is done here; Alipay/WeChat get an order string. */
    static JsonObject pay(Store st, Store.Member m, BigDecimal amount, String payType, String what) {
        JsonObject o = new JsonObject();
        if ("3".equals(payType)) {
            Wallet w = BY_STORE.get(st).wallet(m);
            if (w.total.compareTo(amount) < 0) throw new Fail("余额不足");
            w.total = w.total.subtract(amount);
            w.spent = w.spent.add(amount);
            w.history.add(0, line(what, "-", amount));
            o.addProperty("sign", "");
        } else if ("1".equals(payType) || "2".equals(payType)) {
            // The order string built here carries app_id=0 and sign=none, and pay types 1 and 2
            // both get this same Alipay-style string, whereas the Alipay app SDK needs an order
            // string signed with the merchant's key.
            o.addProperty("sign", "app_id=0&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"subject\":\"" + what
                    + "\",\"total_amount\":\"" + money(amount) + "\"}&sign=none");
        } else {
            throw new Fail("请选择支付方式");
        }
        return o;
    }

    JsonObject address(Store.Member m, String id) {
        for (JsonObject a : wallet(m).addresses) if (a.get("id").getAsString().equals(id)) return a;
        return null;
    }

    static String region(JsonArray regions, String id) {
        for (JsonElement e : regions) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("region_id").getAsString().equals(id)) return r.get("region_name").getAsString();
            if (r.has("childs")) {
                String s = region(r.getAsJsonArray("childs"), id);
                if (s != null) return s;
            }
        }
        return null;
    }

    /** Fills an address from the request (add and update). */
    void fill(JsonObject a, Req r) {
        if (r.p("name").trim().isEmpty()) throw new Fail("请填写正确姓名！");
        if (!r.p("mobile").matches("1[3-9]\\d{9}")) throw new Fail("请填写正确的手机号！");
        if (r.p("remark").trim().isEmpty()) throw new Fail("请填写详细地址！");
        JsonArray regions = st.seed.getAsJsonArray("regions");
        String[] keys = {"provinceid", "cityid", "districtid"}, names = {"province_name", "city_name", "district_name"};
        for (int i = 0; i < 3; i++) {
            String name = region(regions, r.p(keys[i]));
            if (name == null) throw new Fail("请选择地区！");
            a.addProperty(keys[i], r.p(keys[i]));
            a.addProperty(names[i], name);
        }
        a.addProperty("name", r.p("name").trim());
        a.addProperty("mobile", r.p("mobile"));
        a.addProperty("remark", r.p("remark").trim());
    }

    void setDefault(Store.Member m, JsonObject a) {
        for (JsonObject o : wallet(m).addresses) o.addProperty("isdefault", o == a ? 1 : 0);
    }

    JsonObject defaultAddress(Store.Member m, String id) {
        JsonObject a = address(m, id);
        if (a != null) return a;
        for (JsonObject o : wallet(m).addresses) if (o.get("isdefault").getAsInt() == 1) return o;
        return wallet(m).addresses.isEmpty() ? null : wallet(m).addresses.get(0);
    }

    /** The checkout lines of the cart ids or of the one goods bought now, grouped by merchant (ShopRoutes' beans). */
    JsonArray lines(Req r, Store.Member m) {
        List<JsonObject> lines = new ArrayList<>();
        if ("cart".equals(r.p("buy_type"))) {
            List<String> ids = List.of(r.p("ids").split(","));
            for (ShopRoutes.CartItem c : ShopRoutes.cart(s, m.id))
                if (ids.contains(c.id)) lines.add(line(r, c.id, c.goodsId, c.spec, c.stock));
        } else if (!r.p("goods_id").isEmpty()) {
            int n = r.p("stock").matches("\\d+") ? Integer.parseInt(r.p("stock")) : 0;
            if (n < 1) throw new Fail("请输入正确的数量");
            lines.add(line(r, r.p("goods_id"), r.p("goods_id"), r.p("spec").startsWith("[") ? JsonParser.parseString(r.p("spec")).getAsJsonArray() : new JsonArray(), n));
        }
        if (lines.isEmpty()) throw new Fail("请选择要结算的商品");
        return ShopRoutes.groups(lines);
    }

    JsonObject line(Req r, String id, String goodsId, JsonArray spec, int n) {
        JsonObject g = ShopRoutes.goods(s, goodsId);
        if (g == null) throw new Fail("商品不存在");
        JsonObject sku = ShopRoutes.sku(g, spec);
        if (sku == null) throw new Fail("请选择商品属性");
        if (n > sku.get("inventory").getAsInt()) throw new Fail(g.get("title").getAsString() + " 库存不足！");
        return ShopRoutes.line(r, id, g, spec, n);
    }

    static BigDecimal sum(JsonArray goods) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonElement e : goods) t = t.add(e.getAsJsonObject().get("total_price").getAsBigDecimal());
        return t;
    }

    JsonObject order(String id) {
        for (JsonObject o : orders) if (o.get("id").getAsString().equals(id)) return o;
        throw new Fail("订单不存在");
    }

    JsonObject myOrder(Store.Member m, String id) {
        JsonObject o = order(id);
        if (!o.get("member_id").getAsString().equals(m.id)) throw new Fail("订单不存在");
        return o;
    }

    /** The order's merchant; a seed merchant that is no member here stands for any supplier. */
    boolean sells(Store.Member m, JsonObject o) {
        String mid = o.get("merchant_id").getAsString();
        return mid.equals(m.id) || !st.members.containsKey(mid) && "29".equals(m.type_id);
    }

    static void status(JsonObject o, int status) {
        o.addProperty("status", String.valueOf(status));
        o.addProperty("status_name", STATUS_NAMES[status]);
    }

    /** The order as the app reads it; a pay deadline that passed closes it. */
    JsonObject view(JsonObject o, Req r) {
        if ("1".equals(o.get("status").getAsString()) && o.get("out_pay_time").getAsLong() < System.currentTimeMillis() / 1000) status(o, 6);
        JsonObject v = o.deepCopy();
        for (JsonElement e : v.getAsJsonArray("items")) e.getAsJsonObject().addProperty("images", r.img(e.getAsJsonObject().get("images").getAsString()));
        return v;
    }

    static void add(BackendServer s) {
        OrderRoutes o = new OrderRoutes(s);
        Store st = s.store;
        BY_STORE.put(st, o);

        s.on("/api/Address/my_address_list", r -> o.wallet(r.member()).addresses);
        s.on("/api/Address/add", r -> {
            Store.Member m = r.member();
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(o.nextId++));
            o.fill(a, r);
            a.addProperty("isdefault", 0);
            o.wallet(m).addresses.add(a);
            if ("1".equals(r.p("isdefault")) || o.wallet(m).addresses.size() == 1) o.setDefault(m, a);
            return null;
        });
        s.on("/api/Address/update", r -> {
            Store.Member m = r.member();
            JsonObject a = o.address(m, r.p("id"));
            if (a == null) throw new Fail("地址不存在");
            o.fill(a, r);
            if ("1".equals(r.p("isdefault"))) o.setDefault(m, a);
            return null;
        });
        s.on("/api/Address/set_default_addr", r -> {
            Store.Member m = r.member();
            JsonObject a = o.address(m, r.p("id"));
            if (a == null) throw new Fail("地址不存在");
            o.setDefault(m, a);
            return null;
        });
        s.on("/api/Address/delete", r -> {
            Store.Member m = r.member();
            List<String> ids = List.of(r.p("ids").split(","));
            o.wallet(m).addresses.removeIf(a -> ids.contains(a.get("id").getAsString()));
            return null;
        });

        s.on("/api/Goods/buy", r -> {
            Store.Member m = r.member();
            JsonArray list = o.lines(r, m);
            BigDecimal total = BigDecimal.ZERO;
            int count = 0;
            for (JsonElement g : list) {
                total = total.add(sum(g.getAsJsonObject().getAsJsonArray("goods")));
                for (JsonElement e : g.getAsJsonObject().getAsJsonArray("goods")) count += e.getAsJsonObject().get("stock").getAsInt();
            }
            JsonObject base = new JsonObject();
            base.addProperty("total_price", money(total));
            base.addProperty("preferential_price", money(o.wallet(m).pref.min(total)));
            base.addProperty("goods_count", count);
            base.addProperty("buy_count", count);
            base.add("address", o.defaultAddress(m, r.p("address_id")));
            JsonObject res = new JsonObject();
            res.add("base", base);
            res.add("list", list);
            return res;
        });

        s.on("/api/Goods/order_add", r -> {
            Store.Member m = r.member();
            Wallet w = o.wallet(m);
            JsonObject addr = o.address(m, r.p("address_id"));
            if (addr == null) throw new Fail("请选择收货地址");
            JsonArray list = o.lines(r, m);
            BigDecimal credit = "1".equals(r.p("is_coupon")) ? w.pref : BigDecimal.ZERO, used = BigDecimal.ZERO;
            JsonArray made = new JsonArray();
            for (JsonElement ge : list) {
                JsonObject g = ge.getAsJsonObject();
                BigDecimal price = sum(g.getAsJsonArray("goods")), cut = credit.subtract(used).min(price);
                used = used.add(cut);
                JsonObject ord = new JsonObject();
                String id = String.valueOf(o.nextId++);
                ord.addProperty("id", id);
                ord.addProperty("order_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
                ord.addProperty("member_id", m.id);
                ord.addProperty("merchant_id", g.get("member_id").getAsString());
                status(ord, 1);
                ord.addProperty("add_time", now());
                ord.addProperty("add_time_time", now());
                ord.addProperty("out_pay_time", String.valueOf(System.currentTimeMillis() / 1000 + 30 * 60));
                ord.addProperty("pay_type", "");
                ord.addProperty("price", money(price));
                ord.addProperty("total_price", money(price.subtract(cut)));
                ord.addProperty("preferential_price", money(cut));
                ord.addProperty("is_comment", 0);
                JsonArray items = new JsonArray();
                for (JsonElement e : g.getAsJsonArray("goods")) {
                    JsonObject it = e.getAsJsonObject(), oi = new JsonObject();
                    oi.addProperty("id", String.valueOf(o.nextId++));
                    oi.addProperty("goods_id", it.get("goods_id").getAsString());
                    oi.addProperty("title", it.get("title").getAsString());
                    JsonObject gd = ShopRoutes.goods(s, it.get("goods_id").getAsString());
                    oi.addProperty("images", gd.get("images").getAsString());
                    JsonObject sku = ShopRoutes.sku(gd, it.getAsJsonArray("spec"));
                    sku.addProperty("inventory", sku.get("inventory").getAsInt() - it.get("stock").getAsInt());
                    gd.addProperty("sales_count", String.valueOf(gd.get("sales_count").getAsInt() + it.get("stock").getAsInt()));
                    StringBuilder spec = new StringBuilder();
                    for (JsonElement se : it.getAsJsonArray("spec"))
                        spec.append(spec.length() == 0 ? "" : ";").append(se.getAsJsonObject().get("type").getAsString()).append(':').append(se.getAsJsonObject().get("value").getAsString());
                    oi.addProperty("spec_text", spec.toString());
                    oi.addProperty("buy_number", it.get("stock").getAsString());
                    oi.addProperty("price", money(it.get("price").getAsBigDecimal()));
                    items.add(oi);
                }
                ord.add("items", items);
                int count = 0;
                for (JsonElement e : items) count += e.getAsJsonObject().get("buy_number").getAsInt();
                ord.addProperty("describe", "共" + count + "件商品 合计：¥" + ord.get("total_price").getAsString());
                JsonObject a = new JsonObject();
                a.addProperty("province_name", addr.get("province_name").getAsString());
                a.addProperty("city_name", addr.get("city_name").getAsString());
                a.addProperty("county_name", addr.get("district_name").getAsString());
                a.addProperty("address", addr.get("remark").getAsString() + " " + addr.get("name").getAsString() + " " + addr.get("mobile").getAsString());
                ord.add("address", a);
                o.orders.add(0, ord);
                made.add(o.view(ord, r));
            }
            if ("cart".equals(r.p("buy_type"))) {
                List<String> ids = List.of(r.p("ids").split(","));
                ShopRoutes.cart(s, m.id).removeIf(c -> ids.contains(c.id));
            }
            if (used.signum() > 0) {
                w.pref = w.pref.subtract(used);
                w.prefSpent = w.prefSpent.add(used);
                w.prefHistory.add(0, line("购物抵扣", "-", used));
            }
            JsonObject res = new JsonObject();
            res.add("orders", made);
            return res;
        });

        s.on("/api/Order/pay", r -> {
            Store.Member m = r.member();
            List<JsonObject> paying = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (String id : r.p("order_ids").split(",")) {
                JsonObject ord = o.view(o.myOrder(m, id), r);
                if (!"1".equals(ord.get("status").getAsString())) throw new Fail("订单" + ord.get("status_name").getAsString() + "，无需支付");
                paying.add(o.order(id));
                total = total.add(ord.get("total_price").getAsBigDecimal());
            }
            JsonObject res = pay(st, m, total, r.p("pay_type"), "商城购物");
            if ("3".equals(r.p("pay_type"))) for (JsonObject ord : paying) {
                status(ord, 2);
                ord.addProperty("pay_type", "3");
            }
            return res;
        });

        s.on("/api/Order/index", r -> {
            Store.Member m = r.member();
            boolean merchant = "merchant".equals(r.p("user_type"));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject ord : o.orders) {
                JsonObject v = o.view(ord, r);
                if ((merchant ? o.sells(m, ord) : ord.get("member_id").getAsString().equals(m.id))
                        && (r.p("status").isEmpty() || r.p("status").equals(v.get("status").getAsString()))) mine.add(v);
            }
            return page(mine, r);
        });
        s.on("/api/Order/detail", r -> {
            Store.Member m = r.member();
            JsonObject ord = o.order(r.p("id"));
            if (!("merchant".equals(r.p("user_type")) ? o.sells(m, ord) : ord.get("member_id").getAsString().equals(m.id))) throw new Fail("订单不存在");
            return o.view(ord, r);
        });
        s.on("/api/Order/deliver", r -> {
            Store.Member m = r.member();
            JsonObject ord = o.order(r.p("id"));
            if (!o.sells(m, ord)) throw new Fail("订单不存在");
            if (!"2".equals(ord.get("status").getAsString())) throw new Fail("订单" + ord.get("status_name").getAsString() + "，不能发货");
            status(ord, 3);
            return null;
        });
        s.on("/api/Order/collect", r -> {
            JsonObject ord = o.myOrder(r.member(), r.p("id"));
            if (!"3".equals(ord.get("status").getAsString())) throw new Fail("订单" + ord.get("status_name").getAsString() + "，不能确认收货");
            status(ord, 4);
            return null;
        });

        s.on("/api/Reqorder/uploadpicture", r -> {
            r.member();
            if (r.files.isEmpty()) throw new Fail("请选择图片");
            JsonObject res = new JsonObject();
            res.addProperty("filepath", r.img("/uploads/" + (o.nextId++) + ".png"));
            return res;
        });
        s.on("/api/order/comment_goods", r -> {
            Store.Member m = r.member();
            JsonObject ord = o.myOrder(m, r.p("order_id"));
            if (!"4".equals(ord.get("status").getAsString()) || ord.get("is_comment").getAsInt() == 1) throw new Fail("该订单不能评价");
            JsonArray items = JsonParser.parseString(r.p("items")).getAsJsonArray(), comments = new JsonArray();
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject(), c = new JsonObject();
                c.addProperty("name", m.nickname.isEmpty() ? m.tel.substring(0, 3) + "****" + m.tel.substring(7) : m.nickname);
                c.addProperty("photo", m.headpic);
                c.addProperty("spec", it.has("spec_text") ? it.get("spec_text").getAsString() : "");
                c.addProperty("desc", it.has("desc") ? it.get("desc").getAsString() : "");
                c.addProperty("date", now());
                c.addProperty("score", it.get("goods_star").getAsString());
                c.addProperty("deliveryStar", it.get("delivery_star").getAsString());
                JsonArray photos = new JsonArray();
                if (it.has("pics") && !it.get("pics").isJsonNull())
                    for (String p : it.get("pics").getAsString().split(",")) if (!p.isEmpty() && !"null".equals(p)) photos.add(p);
                c.add("photos", photos);
                for (JsonElement ge : ord.getAsJsonArray("items"))
                    if (ge.getAsJsonObject().get("goods_id").getAsString().equals(it.get("goods_id").getAsString())) c.add("goods", ge.deepCopy());
                comments.add(c);
            }
            ord.add("comments", comments);
            ord.addProperty("is_comment", 1);
            return null;
        });
        s.on("/api/order/show_comment", r -> {
            // The buyer's review, read by the buyer or by the seller of the order's goods.
            Store.Member m = r.member();
            JsonObject ord = o.order(r.p("order_id"));
            if (!ord.get("member_id").getAsString().equals(m.id) && !o.sells(m, ord)) throw new Fail("订单不存在");
            if (!ord.has("comments")) throw new Fail("该订单尚未评价");
            JsonArray out = ord.getAsJsonArray("comments").deepCopy();
            for (JsonElement e : out) {
                JsonObject c = e.getAsJsonObject();
                c.addProperty("photo", r.img(c.get("photo").getAsString()));
                if (c.has("goods")) c.getAsJsonObject("goods").addProperty("images", r.img(c.getAsJsonObject("goods").get("images").getAsString()));
            }
            return out;
        });

        s.on("/api/Myaccount/total_history", r -> {
            Wallet w = o.wallet(r.member());
            JsonObject res = page(w.history, r);
            res.addProperty("total_bl", money(w.total));
            res.addProperty("recharge_bl", money(w.recharged));
            res.addProperty("zc_amount", money(w.spent));
            res.addProperty("freeze_bl", money(w.freeze));
            return res;
        });
        s.on("/api/Myaccount/frdetail_history", r -> page(o.wallet(r.member()).freezeHistory, r));
        s.on("/api/Sysconfig/recharge_amount_list", r -> list(List.of(st.seed.getAsJsonObject("order_wallet").get("recharge_amounts").getAsString().split(","))));
        s.on("/api/Myaccount/withdraw_page", r -> {
            Wallet w = o.wallet(r.member());
            JsonObject res = new JsonObject();
            res.addProperty("total_bl", money(w.total));
            JsonArray accounts = new JsonArray();
            for (JsonObject c : w.cards) {
                JsonObject a = new JsonObject();
                a.addProperty("name", c.get("rname").getAsString());
                a.addProperty("bank_type", c.get("bank_type").getAsString());
                a.addProperty("bank_number", c.get("bank_number").getAsString());
                accounts.add(a);
            }
            res.add("accounts", accounts);
            return res;
        });
        s.on("/api/Myaccount/withdraw", r -> {
            Wallet w = o.wallet(r.member());
            BigDecimal money = amount(r.p("money"));
            if (money.signum() <= 0) throw new Fail("请输入提现金额");
            if (money.compareTo(w.total) > 0) throw new Fail("提现金额不能大于最大提现金额!");
            if (w.cards.stream().noneMatch(c -> c.get("bank_number").getAsString().equals(r.p("bank_num")))) throw new Fail("请选择提现账户");
            w.total = w.total.subtract(money);
            w.freeze = w.freeze.add(money);
            w.history.add(0, line("提现", "-", money));
            w.freezeHistory.add(0, line("提现审核中", "+", money));
            JsonObject h = new JsonObject();
            h.addProperty("money", money(money));
            h.addProperty("status_name", "审核中");
            h.addProperty("create_time", now());
            h.addProperty("check_time", "");
            w.withdrawals.add(0, h);
            return null;
        });
        s.on("/api/Myaccount/withdraw_audit_record", r -> page(o.wallet(r.member()).withdrawals, r).get("list"));

        s.on("/api/MyBankCard/my_bank_card", r -> list(o.wallet(r.member()).cards));
        s.on("/api/MyBankCard/bind_bank_card", r -> {
            Store.Member m = r.member();
            if (r.p("rname").trim().isEmpty()) throw new Fail("请输入姓名");
            if (r.p("bank_type").trim().isEmpty()) throw new Fail("请输入开户银行");
            String number = r.p("card_number").replace(" ", "");
            if (!number.matches("\\d{12,19}")) throw new Fail("请输入正确的银行卡号");
            if (r.p("id_number").trim().isEmpty()) throw new Fail("29".equals(m.type_id) ? "请输入纳税人识别号" : "请输入身份证号");
            if (!"29".equals(m.type_id) && (!r.files.containsKey("sfz_z") || !r.files.containsKey("sfz_f"))) throw new Fail("请上传身份证照片");
            Wallet w = o.wallet(m);
            if (w.cards.stream().anyMatch(c -> c.get("bank_number").getAsString().equals(number))) throw new Fail("该银行卡已绑定");
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(o.nextId++));
            c.addProperty("rname", r.p("rname").trim());
            c.addProperty("bank_type", r.p("bank_type").trim());
            c.addProperty("bank_number", number);
            w.cards.add(c);
            return null;
        });
        s.on("/api/MyBankCard/unbind_bank_card", r -> {
            if (!o.wallet(r.member()).cards.removeIf(c -> c.get("id").getAsString().equals(r.p("account_id")))) throw new Fail("银行卡不存在");
            return null;
        });

        s.on("/api/Myaccount/pref_history", r -> {
            Wallet w = o.wallet(r.member());
            JsonObject res = page(w.prefHistory, r);
            res.addProperty("pref_bl", money(w.pref));
            res.addProperty("pref_zz", money(w.prefGiven));
            res.addProperty("pref_hz", money(w.prefGot));
            res.addProperty("pref_zc", money(w.prefSpent));
            return res;
        });
        s.on("/api/Sysconfig/zz_amount_list", r -> list(List.of(st.seed.getAsJsonObject("order_wallet").get("gift_amounts").getAsString().split(","))));
        s.on("/api/Myaccount/pref_give", r -> {
            Store.Member m = r.member();
            Store.Member to = st.byTel.get(r.p("tel"));
            if (to == null || to.token == null) throw new Fail("该手机号尚未注册");
            if (to == m) throw new Fail("不能转赠给自己");
            BigDecimal money = amount(r.p("money"));
            Wallet w = o.wallet(m), tw = o.wallet(to);
            if (money.signum() <= 0) throw new Fail("请输入转赠金额");
            if (money.compareTo(w.pref) > 0) throw new Fail("优惠金不足");
            w.pref = w.pref.subtract(money);
            w.prefGiven = w.prefGiven.add(money);
            w.prefHistory.add(0, line("转赠给" + to.tel, "-", money));
            tw.pref = tw.pref.add(money);
            tw.prefGot = tw.prefGot.add(money);
            tw.prefHistory.add(0, line(m.tel + "转赠", "+", money));
            return null;
        });
    }
}
