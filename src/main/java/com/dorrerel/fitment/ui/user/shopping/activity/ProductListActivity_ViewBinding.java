/*
 * Points ProductListActivity's title bar, cart button and drop-down menu fields at views found by
 * id, either under the activity's decor view or under a given root. Unbinding sets those fields
 * back to null.
 */
package com.dorrerel.fitment.ui.user.shopping.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.drop.MyDropDownMenu;
import com.dorrerel.fitment.weight.mycard.MyCardBtn;
import com.dorrerel.fitment.weight.title.TitleBarView;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // The one-argument form searches the whole window, so these ids resolve anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    // Each lookup fails when its id is missing or the view has another type.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.shopping_product_list_title, "field 'titleBarView'", TitleBarView.class);
    target.myCardBtn = Utils.findRequiredViewAsType(source, R.id.myCardBtn, "field 'myCardBtn'", MyCardBtn.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropdown_menu, "field 'dropDownMenu'", MyDropDownMenu.class);
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    // A second unbind throws. The target reference is cleared before the fields, so the binding
    // stops holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.myCardBtn = null;
    target.dropDownMenu = null;
  }
}
