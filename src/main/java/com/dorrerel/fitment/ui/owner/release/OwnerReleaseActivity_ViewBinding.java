/*
 * Binds the owner release screen's views to fields of OwnerReleaseActivity through ButterKnife and
 * sends clicks on five buttons to its onClick. The constructor fills the fields and keeps the
 * clicked views in clickViews, and unbind clears both. unbind can run only once, because a second
 * call finds target null and throws.
 */
package com.dorrerel.fitment.ui.owner.release;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.input.InputEdit;
import com.dorrerel.fitment.weight.taglayout.FlowTagLayout;

public class OwnerReleaseActivity_ViewBinding implements Unbinder {
    private OwnerReleaseActivity target;

    private View[] clickViews;

    public OwnerReleaseActivity_ViewBinding(OwnerReleaseActivity target) {
        // Without an explicit root, the views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OwnerReleaseActivity_ViewBinding(OwnerReleaseActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of the wrong type throws, and the
        // quoted text names the field in that error.
        target.gexinHua = Utils.findRequiredViewAsType(source, R.id.gexinhua_group, "field 'gexinHua'", RadioGroup.class);
        target.owner_name_edit = Utils.findRequiredViewAsType(source, R.id.owner_name_edit, "field 'owner_name_edit'", InputEdit.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.sex_radiogroup, "field 'group'", RadioGroup.class);
        target.styleSelFlow = Utils.findRequiredViewAsType(source, R.id.style_sel_flowTagLayout, "field 'styleSelFlow'", FlowTagLayout.class);
        target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remarkEdit, "field 'remarkEdit'", EditText.class);
        target.plotnameEdit = Utils.findRequiredViewAsType(source, R.id.plotname_edit, "field 'plotnameEdit'", InputEdit.class);
        target.ownerPhoneEdit = Utils.findRequiredViewAsType(source, R.id.owner_phone_edit, "field 'ownerPhoneEdit'", InputEdit.class);
        target.photosFlow = Utils.findRequiredViewAsType(source, R.id.photos_FlowTagLayout, "field 'photosFlow'", FlowTagLayout.class);

        // All five buttons share target.onClick, which has to tell them apart by view id. Each one
        // gets a DebouncingOnClickListener, so quick repeated taps are filtered out.
        int[] ids = {R.id.houseTypeSelectBtn, R.id.areaSelBtn, R.id.citySelButton, R.id.releaseBtn, R.id.budgetBtn};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
        }
    }

    @Override
    public void unbind() {
        OwnerReleaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent before the view fields are released.
        this.target = null;

        target.gexinHua = null;
        target.owner_name_edit = null;
        target.group = null;
        target.styleSelFlow = null;
        target.remarkEdit = null;
        target.plotnameEdit = null;
        target.ownerPhoneEdit = null;
        target.photosFlow = null;

        // Removing the listeners drops their hold on the activity, so onClick can no longer fire
        // after unbind.
        for (View view : clickViews) view.setOnClickListener(null);
        clickViews = null;
    }
}
