/*
 * Points the fragment's linkage list and cart button fields at views found under a given root
 * view, and clears those fields again on unbind.
 */
package com.dorrerel.fitment.ui.user.shopping;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.linkage.LinkageRecyclerView;
import com.dorrerel.fitment.weight.mycard.MyCardBtn;

public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  public ShoppingFragment_ViewBinding(ShoppingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, so the
    // layout must keep these ids and types.
    target.linkage = Utils.findRequiredViewAsType(source, R.id.linkage_recyclerView, "field 'linkage'", LinkageRecyclerView.class);
    target.myCardBtn = Utils.findRequiredViewAsType(source, R.id.myCardBtn, "field 'myCardBtn'", MyCardBtn.class);
  }

  @Override
  public void unbind() {
    ShoppingFragment target = this.target;
    // Each binding can be unbound only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkage = null;
    target.myCardBtn = null;
  }
}
