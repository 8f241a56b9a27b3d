package com.dorrerel.fitment.ui.order;

import static com.dorrerel.fitment.TestApp.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrerel.base.common.UserUtils;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

/** Base of the order tests: an owner logged in through the app, lists and dialogs. */
abstract class Shop {
    /** A new member logged in through the login screen who chose the owner role. */
    static String owner() throws Exception {
        loginNewMember();
        chooseRole("22");
        return UserUtils.getToken();
    }

    /** Another device: a new member of the role logged in straight at the stand-in; returns its token. */
    static String member(String typeId, String phone) throws Exception {
        post("/api/index/sendSms", "mobile=" + phone + "&is_check=0");
        String token = new JSONObject(post("/api/Login/add", "tel=" + phone + "&code=" + server().smsCodeFor(phone))).getJSONObject("data").getString("token");
        post("/api/Member/update_type", "token=" + token + "&type_id=" + typeId);
        return token;
    }

    /** Posts as the member with the token; returns the envelope's data. */
    static JSONObject call(String token, String path, String form) throws Exception {
        JSONObject env = new JSONObject(post(path, "token=" + token + (form.isEmpty() ? "" : "&" + form)));
        assertTrue(env.toString(), env.getInt("code") == 200);
        return env.optJSONObject("data");
    }

    /** An address added for the member: 北京市 北京市 东城区. */
    static String address(String token) throws Exception {
        call(token, "/api/Address/add", "provinceid=1&cityid=2&districtid=3&name=张三&mobile=13800000000&remark=长安街1号&isdefault=0");
        org.json.JSONArray all = new JSONObject(post("/api/Address/my_address_list", "token=" + token)).getJSONArray("data");
        return all.getJSONObject(all.length() - 1).getString("id");
    }

    /** The child view with the id in row i of the list, once it shows. */
    static View row(RecyclerView list, int i, int id) {
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        View row = list.findViewHolderForAdapterPosition(i).itemView;
        return id == 0 ? row : row.findViewById(id);
    }

    static RecyclerView list(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) root).getChildAt(i));
                if (r != null) return r;
            }
        return null;
    }

    /** Clicks the view showing the text in the latest dialog. */
    static void dialogClick(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        View v = find(d.getWindow().getDecorView(), text);
        assertTrue("no " + text, v != null);
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** All the text a view shows (a PriceTextView shows its price in three parts). */
    static String shown(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(shown(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** A cart line of the goods for the member; returns its cart id. */
    static String cartLine(String token, String goodsId, int qty) throws Exception {
        call(token, "/api/Goods/add_cart", "goods_id=" + goodsId + "&stock=" + qty);
        org.json.JSONArray groups = call(token, "/api/Goods/cart_list", "").getJSONArray("list");
        org.json.JSONArray goods = groups.getJSONObject(groups.length() - 1).getJSONArray("goods");
        return goods.getJSONObject(goods.length() - 1).getString("id");
    }

    /** An unpaid order of the goods bought now; returns the order. */
    static JSONObject order(String token, String goodsId, int qty) throws Exception {
        String address = address(token);
        return call(token, "/api/Goods/order_add", "is_coupon=0&buy_type=goods&goods_id=" + goodsId + "&stock=" + qty + "&address_id=" + address + "&spec=[]")
                .getJSONArray("orders").getJSONObject(0);
    }

    static void payFromBalance(String token, JSONObject order) throws Exception {
        call(token, "/api/Order/pay", "order_ids=" + order.getString("id") + "&total_price=" + order.getString("total_price") + "&pay_type=3");
    }

    static JSONObject detail(String token, String id) throws Exception {
        return call(token, "/api/Order/detail", "id=" + id + "&user_type=user");
    }

    static String balance(String token) throws Exception {
        return call(token, "/api/Myaccount/total_history", "page=1&limit=10").getString("total_bl");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
