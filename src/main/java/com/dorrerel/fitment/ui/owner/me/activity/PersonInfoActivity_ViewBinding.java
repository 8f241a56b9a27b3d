/*
 * Connects PersonInfoActivity to its layout: it finds views, stores seven of them in the
 * activity's fields and sends clicks on seven views to its onClick(View) through debouncing
 * listeners. Six rows are both a field and a click target; the avatar ImageView is only a field,
 * while clicks go to its enclosing layout. unbind() clears the fields and listeners and may be
 * called only once.
 */
package com.dorrerel.fitment.ui.owner.me.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.textview.SettingGroupTextView;

/**
 * Holds the target and every clicked view so unbind can remove each listener it set.
 */
public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  private View nickNameView;

  private View sexView;

  private View locationView;

  private View birthdayView;

  private View workLimitView;

  private View labourCostView;

  private View headImgLayoutView;

  /**
   * Activity form: searches the window's decor view, so the content view must already be set when
   * this constructor runs.
   */
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing, and castView throws if the view is not a
   * SettingGroupTextView, so a layout mismatch shows up at bind time instead of on first use.
   */
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.person_info_nick_name, "field 'mNickName' and method 'onClick'");
    target.mNickName = Utils.castView(view, R.id.person_info_nick_name, "field 'mNickName'", SettingGroupTextView.class);
    nickNameView = view;
    // Every listener forwards the tapped view, and the activity's onClick chooses a branch by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_info_sex, "field 'mSet' and method 'onClick'");
    target.mSet = Utils.castView(view, R.id.person_info_sex, "field 'mSet'", SettingGroupTextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_info_location, "field 'mLocation' and method 'onClick'");
    target.mLocation = Utils.castView(view, R.id.person_info_location, "field 'mLocation'", SettingGroupTextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_info_birthday, "field 'mBirthday' and method 'onClick'");
    target.mBirthday = Utils.castView(view, R.id.person_info_birthday, "field 'mBirthday'", SettingGroupTextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_info_work_limit, "field 'mWorkLimit' and method 'onClick'");
    target.mWorkLimit = Utils.castView(view, R.id.person_info_work_limit, "field 'mWorkLimit'", SettingGroupTextView.class);
    workLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_info_labour_cost, "field 'mLobourCost' and method 'onClick'");
    target.mLobourCost = Utils.castView(view, R.id.person_info_labour_cost, "field 'mLobourCost'", SettingGroupTextView.class);
    labourCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar image itself takes no click; the tap target is the enclosing layout bound next,
    // which matches the head-img-layout case in onClick.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.person_info_head_img, "field 'mHeadImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.person_info_head_img_layout, "method 'onClick'");
    headImgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind throw IllegalStateException instead of repeating
    // the work.
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickName = null;
    target.mSet = null;
    target.mLocation = null;
    target.mBirthday = null;
    target.mWorkLimit = null;
    target.mLobourCost = null;
    target.mHeadImg = null;

    // Detaching each listener means the views no longer hold the anonymous listeners, and through
    // them the activity.
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    workLimitView.setOnClickListener(null);
    workLimitView = null;
    labourCostView.setOnClickListener(null);
    labourCostView = null;
    headImgLayoutView.setOnClickListener(null);
    headImgLayoutView = null;
  }
}
