/*
 * Shows one design work: an author header, a foldable description with a mask over it, and a
 * ViewPager of images. requestData asks the presenter for the work by id, and getDetailsSuc fills
 * the header and text, builds the image pager, then resumes the postponed enter transition. The
 * fold listener and the mask click together keep the mask in step with the description's folded
 * state.
 */
package com.dorrerel.fitment.ui.stylist.main.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorrerel.base.adapter.BaseViewPagerAdapter;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.stylist.main.bean.ProductionDetailsBean;
import com.dorrerel.fitment.ui.stylist.main.mvp.contract.IStylistProductionDetailsContract;
import com.dorrerel.fitment.ui.stylist.main.mvp.presenter.StylistProductionDetailsPresenter;
import com.dorrerel.fitment.weight.textview.FoldTextView;
import com.dorrerel.fitment.weight.title.StylistTitleView;

import java.util.ArrayList;

/**
 * 作品详情
 */
public class StylistWorkDetailsActivity extends BaseActivity<StylistProductionDetailsPresenter> implements IStylistProductionDetailsContract.View {

    @BindView(R.id.viewPager)
    ViewPager mRefreshView;
    @BindView(R.id.stylist_title_view)
    StylistTitleView stylistTitleView;
    @BindView(R.id.stylist_projection_content)
    FoldTextView mContentTv;
    @BindView(R.id.stylist_projection_mask)
    View mMaskView;

    private BaseViewPagerAdapter<String> mProductAdapter;

    /**
     * Filled from the "id" Intent extra by the ARouter injector before requestData uses it.
     */
    String id;

    @Override
    public StylistProductionDetailsPresenter initPresenter() {
        return new StylistProductionDetailsPresenter(this);
    }

    @Override
    public void initView() {
        setDrakMode(false);

        // The mask is hidden while the text is expanded and shown while it is folded.
        mContentTv.setOnFoldListener(expand -> mMaskView.setVisibility(expand ? View.GONE : View.VISIBLE));
    }

    @Override
    public void requestData() {
        getPresenter().getDeatils(id);
    }

    @Override
    public void getDetailsSuc(ProductionDetailsBean productionDetailsBean) {
        // When the result is empty nothing is updated, and startPostponedEnterTransition is not
        // called here either.
        if (StringUtil.isNotEmpty(productionDetailsBean)) {
            stylistTitleView.setImg(productionDetailsBean.getHeadpic()).setTitle(StringUtil.checkNull(productionDetailsBean.getNickname()));
            stylistTitleView.setStylistId(productionDetailsBean.getMember_id());
            mContentTv.setText(productionDetailsBean.getDescription());

            initViewPager(productionDetailsBean.getImgList());
            // Activity.startPostponedEnterTransition exists only from API 21, so older devices
            // skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                startPostponedEnterTransition();
            }
        }
    }

    /**
     * Each call builds a new adapter over imgList and replaces the pager's previous one.
     */
    private void initViewPager(ArrayList<String> imgList) {
        mProductAdapter = new BaseViewPagerAdapter<String>(mContext, R.layout.item_rv_image_view, imgList) {
            @Override
            protected void convert(CommonViewHolder mHolder, String itemData, int position) {
                mHolder.loadImage(StylistWorkDetailsActivity.this.mContext, itemData, R.id.imageView, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The progress bar is hidden on both failure and success. Returning false
                        // lets Glide go on with its own handling of the target.
                        mHolder.setGone(R.id.progressBar, false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mHolder.setGone(R.id.progressBar, false);
                        return false;
                    }
                });
            }
        };
        mRefreshView.setAdapter(mProductAdapter);
    }

    @OnClick(R.id.stylist_projection_mask)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stylist_projection_mask:
                // A tap on the mask calls close on the description text view.
                mContentTv.close();
                break;
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // Only a toast is shown; the pager and text keep their current content.
        showToast(msg);
    }

    @Override
    public void onBackPressed() {
        // Calling finish directly skips the finishAfterTransition that default back handling runs,
        // so no return transition is played.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_stylist_projection_details;
    }

}
