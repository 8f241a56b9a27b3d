/*
 * Builds an empty-state view for a list: it inflates the common empty layout, then sets the image,
 * message and button only when the caller supplies values, leaving the layout's defaults in place
 * otherwise.
 */
package com.dorrerel.fitment.ui.user.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;

public class CommonPullUtil {

    public static View getEmptyView(ViewGroup parent, LayoutInflater inflater, String msg, String btnText, int imgId, View.OnClickListener onClickListener) {
        // The layout takes parent's layout params but is not attached to parent,
        // so the lookups and the visibility below apply to the inflated view.
        View notDataView = inflater.inflate(R.layout.common_pull_empty, parent, false);
        ImageView imageView = notDataView.findViewById(R.id.pull_empty_img);
        TextView textView = notDataView.findViewById(R.id.pull_empty_tv);
        TextView btnTextView = notDataView.findViewById(R.id.pull_empty_btn);

        // Without button text the button is set to GONE, so it takes no space in the layout.
        if (StringUtil.isNotEmpty(btnText)) {
            btnTextView.setText(btnText);
        } else {
            btnTextView.setVisibility(View.GONE);
        }
        // An id of 0 means no resource, so the layout's own image is kept.
        if (imgId != 0)
            imageView.setImageResource(imgId);
        // An empty message keeps the layout's default text.
        if (StringUtil.isNotEmpty(msg))
            textView.setText(msg);
        // The listener is attached even when the button was hidden above, so it fires only if that
        // button is made visible later.
        if (btnTextView != null && onClickListener != null) {
            btnTextView.setOnClickListener(onClickListener);
        }
        notDataView.setVisibility(View.VISIBLE);
        return notDataView;
    }
}
