/*
 * Title bar for a stylist page that shows a name and an avatar, and opens that stylist's personal
 * homepage when either one is tapped. Construction inflates view_stylist_title and turns on an
 * immersive status bar with dark icons when an AppCompatActivity hosts it. It then pads the bar
 * for the status bar and wires all three children to onClick. Callers fill the bar through the
 * chained setTitle and setImg, and setStylistId supplies the id that is sent with the homepage
 * route.
 */
package com.dorrerel.fitment.weight.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dorrerel.base.glide.GlideUtil;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.statusbar.StatusBarUtil;
import com.dorrerel.fitment.R;

public class StylistTitleView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private TextView mTitle;
    private ImageView mImg;
    private ImageView mBack;

    private String mMemberId;

    public StylistTitleView(Context context) {
        this(context, null);
    }

    public StylistTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StylistTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        inflate(mContext, R.layout.view_stylist_title, this);

        // Status bar styling needs an activity window, so other contexts skip it; the padding call
        // below runs either way.
        if (mContext instanceof AppCompatActivity) {
            StatusBarUtil.immersive((AppCompatActivity) mContext);
            StatusBarUtil.darkMode((AppCompatActivity) mContext, true);
        }
        //修改顶部位置
        StatusBarUtil.setPaddingSmart(mContext, this);

        mTitle = findViewById(R.id.title_bar_title);
        mImg = findViewById(R.id.title_bar_img);
        mBack = findViewById(R.id.title_bar_back);

        mImg.setOnClickListener(this);
        mTitle.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                // With a context that is not an activity, the back arrow does nothing.
                if (mContext instanceof AppCompatActivity) {
                    ((AppCompatActivity) mContext).finish();
                }
                break;

            case R.id.title_bar_title:
            case R.id.title_bar_img:
                // mMemberId stays null until setStylistId is called, so the route receives a null
                // id before then.
                RouterUtils.build("/stylist/personalHomepage")
                        .withString("id", mMemberId)
                        .navigation();
                break;
        }
    }

    public StylistTitleView setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public StylistTitleView setImg(String url) {
        // The url and the R.mipmap.default_head drawable are handed to GlideUtil together with the
        // avatar view.
        GlideUtil.loadImg(mContext, url, mImg, R.mipmap.default_head);
        return this;
    }

    public void setStylistId(String mMemberId) {
        this.mMemberId = mMemberId;
    }

}
