/*
 * Looks up the owner "me" screen's views inside a root view, stores nine of them into fields of
 * the fragment, and sends clicks on sixteen views to the fragment's single onClick(View) through
 * Butter Knife's debouncing listener. The constructor does every lookup in one pass, so the root
 * passed in must already hold every listed id. unbind() reverses that work by clearing the
 * fragment fields, detaching each listener and dropping the held views. The binding shares the
 * target reference with the fragment until unbind, which may be called only once.
 */
package com.dorrerel.fitment.ui.owner.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.base.widgets.imageview.CircleImageView;
import com.dorrerel.fitment.R;

/**
 * Keeps the target and each clicked view so that unbind can detach exactly the listeners the
 * constructor set.
 */
public class OwnerMeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind treats a null here as a second call.
   */
  private OwnerMeFragment target;

  /**
   * One field per clickable view, held only so unbind can remove its listener; six of these also
   * feed a fragment field, the other ten are click-only.
   */
  private View ownerMeImgView;

  private View uploadGoodsItemView;

  private View myOrderItemView;

  private View authenticationItemView;

  private View testItemView;

  private View uploadWorkView;

  private View walletItemView;

  private View discountItemView;

  private View settingItemView;

  private View projectItemView;

  private View inviteItemView;

  private View plumberAuthenticationItemView;

  private View announcementItemView;

  private View cardItemView;

  private View relationServiceView;

  private View editView;

  /**
   * source is the root searched for every id; findRequiredView throws IllegalStateException naming
   * the field or method when an id is absent, so a layout missing any of these ids fails here
   * rather than at first use.
   */
  public OwnerMeFragment_ViewBinding(final OwnerMeFragment target, View source) {
    this.target = target;

    View view;
    // These three are only read by the fragment and take no clicks, so they are looked up and
    // typed in one call with no listener.
    target.mOwnerMeNameTv = Utils.findRequiredViewAsType(source, R.id.owner_me_name, "field 'mOwnerMeNameTv'", TextView.class);
    target.mOwnerMeType = Utils.findRequiredViewAsType(source, R.id.owner_me_type, "field 'mOwnerMeType'", TextView.class);
    target.mProjectItemText = Utils.findRequiredViewAsType(source, R.id.frg_owner_me_my_project_item_text, "field 'mProjectItemText'", TextView.class);
    // The avatar is both a field and a click target: it is fetched once as a plain View for the
    // listener, then castView checks it is a CircleImageView before storing it, throwing if it is
    // not.
    view = Utils.findRequiredView(source, R.id.owner_me_img, "field 'mOwnerMeImg' and method 'onClick'");
    target.mOwnerMeImg = Utils.castView(view, R.id.owner_me_img, "field 'mOwnerMeImg'", CircleImageView.class);
    ownerMeImgView = view;
    // The debouncing listener ignores a click that comes before the main thread has reset it after
    // the previous one, so a double tap is handled once; every listener forwards the clicked view,
    // and the fragment tells items apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here through the upload-work item the fragment fields are typed as plain View, so the
    // found view is stored without a cast.
    view = Utils.findRequiredView(source, R.id.frg_owner_me_my_upload_goods_item, "field 'mUploadGoodsItem' and method 'onClick'");
    target.mUploadGoodsItem = view;
    uploadGoodsItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_owner_my_order_item, "field 'mMyOrderItem' and method 'onClick'");
    target.mMyOrderItem = view;
    myOrderItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_owner_my_authentication_item, "field 'mAuthenticationItem' and method 'onClick'");
    target.mAuthenticationItem = view;
    authenticationItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_owner_me_my_test_item, "field 'mTestItem' and method 'onClick'");
    target.mTestItem = view;
    testItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_owner_upload_work, "field 'mUploadWork' and method 'onClick'");
    target.mUploadWork = view;
    uploadWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From the wallet item on, the views have no fragment field; they are kept only in this
    // binding, which is why the description string names just the method.
    view = Utils.findRequiredView(source, R.id.frg_owner_me_my_wallet_item, "method 'onClick'");
    walletItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_owner_me_my_discount_item, "method 'onClick'");
    discountItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_owner_me_my_setting_item, "method 'onClick'");
    settingItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_owner_me_my_project_item, "method 'onClick'");
    projectItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_owner_my_invite_item, "method 'onClick'");
    inviteItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_plumber_authentication_item, "method 'onClick'");
    plumberAuthenticationItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_owner_me_announcement_item, "method 'onClick'");
    announcementItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_owner_my_card_item, "method 'onClick'");
    cardItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.owner_me_relation_service, "method 'onClick'");
    relationServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.owner_me_edit, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling the field before anything else makes a repeated
    // unbind fail at once with IllegalStateException instead of clearing twice.
    OwnerMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the nine fields set in the constructor are cleared here, so the fragment no longer
    // refers to views from this root.
    target.mOwnerMeNameTv = null;
    target.mOwnerMeType = null;
    target.mProjectItemText = null;
    target.mOwnerMeImg = null;
    target.mUploadGoodsItem = null;
    target.mMyOrderItem = null;
    target.mAuthenticationItem = null;
    target.mTestItem = null;
    target.mUploadWork = null;

    // Each clicked view gets a null listener before its reference is dropped; otherwise the view
    // would keep holding the anonymous listener, and through it the fragment.
    ownerMeImgView.setOnClickListener(null);
    ownerMeImgView = null;
    uploadGoodsItemView.setOnClickListener(null);
    uploadGoodsItemView = null;
    myOrderItemView.setOnClickListener(null);
    myOrderItemView = null;
    authenticationItemView.setOnClickListener(null);
    authenticationItemView = null;
    testItemView.setOnClickListener(null);
    testItemView = null;
    uploadWorkView.setOnClickListener(null);
    uploadWorkView = null;
    walletItemView.setOnClickListener(null);
    walletItemView = null;
    discountItemView.setOnClickListener(null);
    discountItemView = null;
    settingItemView.setOnClickListener(null);
    settingItemView = null;
    projectItemView.setOnClickListener(null);
    projectItemView = null;
    inviteItemView.setOnClickListener(null);
    inviteItemView = null;
    plumberAuthenticationItemView.setOnClickListener(null);
    plumberAuthenticationItemView = null;
    announcementItemView.setOnClickListener(null);
    announcementItemView = null;
    cardItemView.setOnClickListener(null);
    cardItemView = null;
    relationServiceView.setOnClickListener(null);
    relationServiceView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
