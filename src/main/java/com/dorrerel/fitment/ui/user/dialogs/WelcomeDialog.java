/*
 * Shows a welcome popup that loads its image from a fixed url without caching, falling back to the
 * app logo. Tapping the image closes the popup without animation and opens MyDiscountActivity; the
 * close button only closes it.
 */
package com.dorrerel.fitment.ui.user.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrerel.base.base.BasePopup;
import com.dorrerel.base.base.LayoutId;
import com.dorrerel.base.glide.GlideUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.discount.activity.MyDiscountActivity;

@LayoutId(R.layout.reg_welcome)
public class WelcomeDialog extends BasePopup {
    @BindView(R.id.imageView9)
    ImageView imageView9;

    public WelcomeDialog(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        //加载图片
        GlideUtil.loadImgNoCache(mContext, "https://m.shop.example/uploads/config/reg_welcome.png", imageView9, R.mipmap.logo,null);

    }

    /**
     * Both ids share this handler, which branches on the id of the tapped view.
     */
    @OnClick({R.id.imageView9,R.id.closeDialogBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView9:
                // The popup is closed first, and then the discount activity is started.
                dismissWithOutAnimate();
                gotoActivity(MyDiscountActivity.class);
                break;
            case R.id.closeDialogBtn:
                dismissWithOutAnimate();
                break;
        }
    }





}
