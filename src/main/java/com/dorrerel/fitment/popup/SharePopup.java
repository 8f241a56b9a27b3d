/*
 * Shows a grid of share platforms and shares either a prepared ShareData or a Bitmap to the
 * platform the user taps. The payload depends on which constructor was called: the Bitmap
 * constructor leaves mShareData null and the ShareData one leaves mBitmap null. The item click
 * checks mBitmap to choose between ShareUtil.shareImg and ShareUtil.share. The listener given to
 * either constructor is passed on to ShareUtil, and the popup closes after each share or on
 * cancel.
 */
package com.dorrerel.fitment.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrerel.base.base.BasePopup;
import com.dorrerel.base.base.LayoutId;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.umeng.Platform;
import com.dorrerel.fitment.umeng.ShareData;
import com.dorrerel.fitment.umeng.ShareUtil;
import com.dorrerel.fitment.umeng.UmengShare;

@LayoutId(R.layout.popup_share)
public class SharePopup extends BasePopup {
    private ShareData mShareData;
    private UmengShare.OnShareListener onShareListener;
    private Bitmap mBitmap;

    public SharePopup(Context context, ShareData shareData, UmengShare.OnShareListener onShareListener) {
        super(context);
        this.mShareData = shareData;
        this.onShareListener = onShareListener;
    }

    public SharePopup(Context context, Bitmap bitmap, UmengShare.OnShareListener onShareListener) {
        super(context);
        this.mBitmap = bitmap;
        this.onShareListener = onShareListener;
    }

    @BindView(R.id.mRefreshView)
    RecyclerView mRefreshView;
    private CommonRvAdapter<Platform> mAdapter;

    @Override
    public void initView() {
        // Each cell shows a platform's name and logo from the item layout.
        mAdapter = new CommonRvAdapter<Platform>(mContext, R.layout.item_rv_share) {
            @Override
            protected void convert(CommonViewHolder mHolder, Platform mData) {
                mHolder.setText(R.id.item_rv_share_title, mData.getPlatformName())
                        .setImageResource(R.id.item_rv_share_logo, mData.getImgId());
            }
        };

        // Four platforms per row.
        mRefreshView.setLayoutManager(RvUtil.getGridMode(mContext, 4));
        mRefreshView.setAdapter(mAdapter);

        mAdapter.addData(Platform.getData());

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mBitmap != null) {
                // The context is cast to Activity here, so the popup must be created with an
                // Activity context or this click throws ClassCastException.
                ShareUtil.shareImg((Activity) mContext, mAdapter.getDataByPosition(position), mBitmap, onShareListener);
            } else {
                ShareUtil.share((Activity) mContext, mAdapter.getDataByPosition(position), mShareData, onShareListener);
            }
            // Dismissed right after the share is started, whatever its outcome; results reach the
            // caller only through onShareListener.
            dismiss();
        });
    }

    @OnClick(R.id.popup_share_cancel)
    public void onClick(View view) {
        if (view.getId() == R.id.popup_share_cancel) {
            dismiss();
        }
    }

}
