/*
 * Robolectric tests for shipping addresses. They add an address through the form and region
 * picker, check that a bad name or phone is refused, and set the default, edit and delete through
 * the list rows. After acting through the UI, each test reads the account's addresses back from
 * the server with addresses, so every check covers both what the screen shows and what was saved.
 */
package com.dorrerel.fitment.ui.order;

import static com.dorrerel.fitment.TestApp.*;
import static com.dorrerel.fitment.ui.order.Shop.*;
import static org.junit.Assert.*;

import android.widget.CheckBox;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.address.activity.EditShippingAddressActivity;
import com.dorrerel.fitment.ui.user.address.activity.ShippingAddressActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressTest extends Shop {

    /**
     * Posts the token to the address list endpoint and returns its data array. The tests index
     * into it expecting the first-added address at 0 and the second at 1.
     */
    static JSONArray addresses(String token) throws Exception {
        return new JSONObject(post("/api/Address/my_address_list", "token=" + token)).getJSONArray("data");
    }

    @Test
    public void addAnAddressWithItsRegion() throws Exception {
        String token = owner();
        ShippingAddressActivity list = start(ShippingAddressActivity.class);
        click(list, R.id.shipping_address_add);
        EditShippingAddressActivity edit = next(list, EditShippingAddressActivity.class);
        type(edit, R.id.shipping_address_name, "李四");
        type(edit, R.id.shipping_address_mobile, "13912345678");
        type(edit, R.id.shipping_address_details, "天河路88号");
        click(edit, R.id.edit_shipping_address_province);
        // Waits for the picker dialog's 确定 button, then accepts the initial selection, which saves
        // 北京市 and 东城区.
        waitFor(() -> find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        dialogClick("确定");
        click(edit, R.id.edit_shipping_address_btn);
        waitForToast("添加成功！");
        assertTrue(edit.isFinishing());
        JSONObject a = addresses(token).getJSONObject(0);
        // The only address of a new account comes back with isdefault 1, even though this flow
        // never touched a default setting.
        assertEquals("李四 13912345678 天河路88号 北京市 东城区 1", a.getString("name") + " " + a.getString("mobile") + " "
                + a.getString("remark") + " " + a.getString("province_name") + " " + a.getString("district_name") + " " + a.getInt("isdefault"));
        waitFor(() -> list(list.getWindow().getDecorView()).getAdapter().getItemCount() == 1);
        // The list row shows the name and phone separated by two spaces.
        assertEquals("李四  13912345678", ((android.widget.TextView) row(list(list.getWindow().getDecorView()), 0, R.id.my_info_tv)).getText().toString());
    }

    @Test
    public void anEmptyNameOrABadPhoneIsRefused() throws Exception {
        String token = owner();
        EditShippingAddressActivity edit = start(EditShippingAddressActivity.class);
        type(edit, R.id.shipping_address_mobile, "13912345678");
        click(edit, R.id.edit_shipping_address_btn);
        // With a phone but no name, the name check is the one that fires.
        assertEquals("请填写正确姓名！", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.shipping_address_name, "李四");
        // A seven-digit number must fail the phone check.
        type(edit, R.id.shipping_address_mobile, "1391234");
        click(edit, R.id.edit_shipping_address_btn);
        assertEquals("请填写正确的手机号！", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt may save anything on the server.
        assertEquals(0, addresses(token).length());
    }

    @Test
    public void setTheDefaultThenEditAndDeleteAnAddress() throws Exception {
        String token = owner();
        address(token);
        String second = address(token);
        ShippingAddressActivity list = start(ShippingAddressActivity.class);
        // Row 1 is the second address added, which is not yet the default.
        CheckBox box = (CheckBox) row(list(list.getWindow().getDecorView()), 1, R.id.set_default_checkbox);
        assertFalse(box.isChecked());
        box.performClick();
        waitForToast("设置默认地址成功");
        // Setting a new default clears the old one: index 1 becomes 1 and index 0 becomes 0.
        assertEquals(1, addresses(token).getJSONObject(1).getInt("isdefault"));
        assertEquals(0, addresses(token).getJSONObject(0).getInt("isdefault"));

        row(list(list.getWindow().getDecorView()), 1, R.id.edit_item_tv).performClick();
        EditShippingAddressActivity edit = next(list, EditShippingAddressActivity.class);
        type(edit, R.id.shipping_address_details, "长安街2号");
        click(edit, R.id.edit_shipping_address_btn);
        waitForToast("地址更新成功！");
        assertEquals("长安街2号", addresses(token).getJSONObject(1).getString("remark"));
        // The list row must also show the edited street once the edit screen has closed.
        waitFor(() -> "长安街2号".contentEquals(((android.widget.TextView) row(list(list.getWindow().getDecorView()), 1, R.id.location_info_tv)).getText()));

        row(list(list.getWindow().getDecorView()), 1, R.id.delete_item_tv).performClick();
        // Deleting asks for confirmation first, so the dialog must be accepted.
        dialogClick("确定");
        waitFor(() -> list(list.getWindow().getDecorView()).getAdapter().getItemCount() == 1);
        assertEquals(1, addresses(token).length());
        // The address left behind is the first one, not the deleted second.
        assertNotEquals(second, addresses(token).getJSONObject(0).getString("id"));
    }
}
