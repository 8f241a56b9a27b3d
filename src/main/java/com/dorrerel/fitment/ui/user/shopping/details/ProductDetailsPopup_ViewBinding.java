/*
 * Connects ProductDetailsPopup's annotated view fields to views found by id in a source view, and
 * routes clicks on the add button to its onClick through a debouncing listener. The constructor
 * does all lookups at once, and each one fails if the view is missing or of the wrong type. unbind
 * clears the fields and the click listener, and it can succeed only once.
 */
package com.dorrerel.fitment.ui.user.shopping.details;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.input.EditNumberView;
import com.dorrerel.fitment.weight.textview.PriceTextView;

public class ProductDetailsPopup_ViewBinding implements Unbinder {
  private ProductDetailsPopup target;

  /**
   * Kept so that unbind can remove the click listener from the add button.
   */
  private View view7f0802fd;

  public ProductDetailsPopup_ViewBinding(final ProductDetailsPopup target, View source) {
    this.target = target;

    View view;
    target.attrRecyclerView = Utils.findRequiredViewAsType(source, R.id.attrRecyclerView, "field 'attrRecyclerView'", RecyclerView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.original_price_tv, "field 'originalPriceTv'", TextView.class);
    target.subPriceTv = Utils.findRequiredViewAsType(source, R.id.sub_price_tv, "field 'subPriceTv'", TextView.class);
    target.shoppingImg = Utils.findRequiredViewAsType(source, R.id.popupProductImg, "field 'shoppingImg'", ImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.popupProductTitleTv, "field 'productTitle'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.popupProductPriceTv, "field 'productPrice'", PriceTextView.class);
    target.editNumberView = Utils.findRequiredViewAsType(source, R.id.popupProductNumberView, "field 'editNumberView'", EditNumberView.class);
    // The add button is looked up once and then used both for the bottomBtn field and for the
    // click listener, hence the separate lookup and cast.
    view = Utils.findRequiredView(source, R.id.popupProductAddBtn, "field 'bottomBtn' and method 'onClick'");
    target.bottomBtn = Utils.castView(view, R.id.popupProductAddBtn, "field 'bottomBtn'", Button.class);
    view7f0802fd = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stockTv = Utils.findRequiredViewAsType(source, R.id.stockTv, "field 'stockTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsPopup target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attrRecyclerView = null;
    target.originalPriceTv = null;
    target.subPriceTv = null;
    target.shoppingImg = null;
    target.productTitle = null;
    target.productPrice = null;
    target.editNumberView = null;
    target.bottomBtn = null;
    target.stockTv = null;

    // Detaches the listener so the button no longer refers to the popup through it.
    view7f0802fd.setOnClickListener(null);
    view7f0802fd = null;
  }
}
