/*
 * Inflates a layout holding a PileImageView and fills it with circular avatar images loaded from
 * URLs. setAvertImages keeps at most a given count, three by default, dropping the earliest URLs.
 * It then rebuilds the pile's children from scratch on every call.
 */
package com.dorrerel.fitment.weight.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrerel.base.glide.GlideUtil;
import com.dorrerel.fitment.R;

import java.util.List;

public class PileAvertView extends LinearLayout {

    private Context context = null;

    PileImageView pileView;

    public static final int VISIBLE_COUNT = 3;

    public PileAvertView(Context context) {
        // The two-argument constructor already stores context and inflates the layout, so the
        // assignment after it repeats that.
        this(context, null);
        this.context = context;
    }

    public PileAvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_group_pile_avert, this);
        pileView = view.findViewById(R.id.pile_view);
    }

    public void setAvertImages(List<String> urls) {
        setAvertImages(urls, VISIBLE_COUNT);
    }

    public void setAvertImages(List<String> urls, int maxCount) {
        if (urls.size() > maxCount) {
            // Takes the last maxCount urls. For example, 5 urls with
            // maxCount 3 gives subList(2, 5), indices 2 to 4. urls must not be null.
            urls = urls.subList(urls.size() - maxCount, urls.size());
        }
        pileView.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            // Inflated against pileView so the item gets that parent's layout params, but attached
            // only by addView below; the gray default image is passed to the loader.
            ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_group_round_avert, pileView, false);
            GlideUtil.loadCircle(context, urls.get(i), imageView,R.mipmap.default_gray_img);
            pileView.addView(imageView);
        }
    }
}
