/*
 * Shows a stylist's home page: a collapsing header with avatar, name, rating and years of design
 * work, above a list of work samples. initView turns off both refresh gestures, then uses
 * isOneSelf to decide whether the viewer owns the page; that one check drives the upload button,
 * the empty-page button and what a tap on the avatar does. requestData asks the presenter for the
 * profile by id, and getProductionSuc fills the header, replaces or appends the samples, and may
 * scroll to one of them. A StylistHomeRefreshEvent starts a refresh and stores a sample id in
 * mRollId; rollRv reads that id after the next successful load and then clears it.
 */
package com.dorrerel.fitment.ui.stylist.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.base.BaseActivityRefresh;
import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.glide.GlideUtil;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.bigphoto.BigPhotoUtil;
import com.dorrerel.base.utils.display.DisplayUtil;
import com.dorrerel.base.utils.statusbar.StatusBarUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.widgets.imageview.CircleImageView;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.me.activity.PersonInfoActivity;
import com.dorrerel.fitment.ui.stylist.event.StylistHomeRefreshEvent;
import com.dorrerel.fitment.ui.stylist.main.adapter.StylistProductionAdapter;
import com.dorrerel.fitment.ui.stylist.main.bean.SampleListBean;
import com.dorrerel.fitment.ui.stylist.main.bean.StylistProductionBean;
import com.dorrerel.fitment.ui.stylist.main.mvp.contract.IStylistPersonalHomepageContract;
import com.dorrerel.fitment.ui.stylist.main.mvp.presenter.StylistPersonalHomepagePresenter;
import com.dorrerel.fitment.weight.ratingbar.RatingBar;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设计师主页
 */
@BindEventBus
public class StylistPersonalHomepageActivity extends BaseActivityRefresh<StylistPersonalHomepagePresenter, RecyclerView> implements IStylistPersonalHomepageContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.stylist_personal_home_page_rl)
    View mTopRl;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.stylist_personal_home_page_head_img)
    CircleImageView stylistPersonalHomePageHeadImg;
    @BindView(R.id.stylist_personal_home_page_name)
    TextView stylistPersonalHomePageName;
    @BindView(R.id.stylist_personal_home_page_age_limit)
    TextView stylistPersonalHomePageAgeLimit;
    @BindView(R.id.stylist_personal_home_page_upload_production)
    TextView stylistPersonalHomePageUploadProduction;
    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;
    @BindView(R.id.stylist_personal_home_page_score)
    TextView mScoreTv;
    @BindView(R.id.stylist_personal_home_page_score_layout)
    View mScoreLayout;

    private StylistProductionAdapter mStylistProductionAdapter;
    private StylistProductionBean mStylistProductionBean;

    /**
     * Filled from the "id" Intent extra by the ARouter injector, so it may be null; an empty id is
     * taken as the viewer's own page if they are a designer or worker.
     */
    String id;

    @Override
    public StylistPersonalHomepagePresenter initPresenter() {
        return new StylistPersonalHomepagePresenter(this);
    }

    @Override
    public void initView() {
        mRefreshLayout.setEnableLoadMore(false);
        // With both gestures off, new loads come only from startRefresh in onRefreshEvent or from
        // whatever the base class starts itself.
        mRefreshLayout.setEnableRefresh(false);

        // 是否为自己, 判断是否上传, 设置空白页上传按钮
        setRole();

        initTitle();
        initAdapter();
    }

    private void setRole() {
        if (isOneSelf()) {
            openUpload();
        } else {
            stylistPersonalHomePageUploadProduction.setVisibility(View.GONE);
            setEmptyDataBtnText("刷新");
        }
    }

    /**
     * True when id equals the logged-in user's id, or when no id was given and the user is a
     * designer or worker. Example: id "42" with user id "42" gives true; id "7" with user id "42"
     * falls through, and isEmpty(id) is false, so the result is false.
     */
    private boolean isOneSelf() {
        if (StringUtil.isNotEmpty(id)) {
            if (UserUtils.getUserId().equals(id)) return true;
        }
        return (UserUtils.isDesigner() || UserUtils.isWorker()) && StringUtil.isEmpty(id);
    }

    private void openUpload() {
        stylistPersonalHomePageUploadProduction.setVisibility(View.VISIBLE);
        setEmptyDataBtnText("去上传");
    }

    /**
     * Owners are sent to PublishedWorksActivity to upload; other viewers get the base class
     * behaviour for the button labelled "刷新" in setRole.
     */
    @Override
    public void setEmptyBtnClick() {
        if (isOneSelf()) {
            gotoActivity(PublishedWorksActivity.class);
        } else {
            super.setEmptyBtnClick();
        }
    }

    private void initTitle() {
        StatusBarUtil.immersive(this);
        setDrakMode(true);

        // The toolbar is shifted down by half the status bar height because the window is drawn
        // under the status bar after immersive().
        mToolBar.setPadding(0, StatusBarUtil.getStatusBarHeight(mContext) / 2, 0, 0);

        // The header starts below the status bar plus 45dp, so its content is not covered by the
        // toolbar or the status bar.
        mTopRl.setPadding(0, DisplayUtil.dip2px(45) + StatusBarUtil.getStatusBarHeight(mContext), 0, 0);

        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, i) -> {
            // The offset i runs from 0 down to minus the total scroll range as the bar collapses.
            // With a range of 600, i = -600 shows the stylist's name as the title, and i = -599
            // clears it.
            if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                mToolBar.setTitle(stylistPersonalHomePageName.getText().toString());
            } else {
                mToolBar.setTitle("");
            }
        });

        mToolBar.setNavigationOnClickListener(v -> finish());
    }

    private void initAdapter() {
        mStylistProductionAdapter = new StylistProductionAdapter(mContext);
        mRefreshView.setLayoutManager(RvUtil.getListMode(mContext));
        mRefreshView.setAdapter(mStylistProductionAdapter);

        mStylistProductionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped sample's id is passed as the "id" extra, which
                // StylistWorkDetailsActivity's injector reads.
                SampleListBean dataByPosition = (SampleListBean) mStylistProductionAdapter.getDataByPosition(position);
                RouterUtils.build("/stylist/workDetails").
                        withString("id", dataByPosition.getId())
                        .navigation();
            }
        });
    }

    /**
     * Both views are wired here through the debouncing listeners set up in the view binding.
     */
    @OnClick({R.id.stylist_personal_home_page_head_img, R.id.stylist_personal_home_page_upload_production})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stylist_personal_home_page_head_img:
                clickHead();
                break;
            case R.id.stylist_personal_home_page_upload_production:
                gotoActivity(PublishedWorksActivity.class);
                break;
        }
    }

    /**
     * Owners open their profile editor. Other viewers see the avatar full size, but only once a
     * profile has loaded, because mStylistProductionBean stays null until getProductionSuc
     * receives data.
     */
    private void clickHead() {
        if (isOneSelf()) {
            gotoActivity(PersonInfoActivity.class);
        } else {
            if (StringUtil.isNotEmpty(mStylistProductionBean))
                BigPhotoUtil.showBigPhoto(mContext, mStylistProductionBean.getHeadpic());
        }
    }

    @Override
    public void requestData() {
        // id may be null or empty when the page is the viewer's own; the presenter is given it as
        // it is.
        getPresenter().getProduction(id);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // The current item count is handed to the base class failure handling, so rows that are
        // already shown are taken into account.
        failureAfter(mStylistProductionAdapter.getItemCount());
    }

    @Override
    public void getProductionSuc(StylistProductionBean stylistProductionBean) {
        // An empty result leaves the header and list untouched, but successAfter still runs with
        // the existing item count.
        if (StringUtil.isNotEmpty(stylistProductionBean)) {
            mStylistProductionBean = stylistProductionBean;

            GlideUtil.loadImg(mContext, stylistProductionBean.getHeadpic(), stylistPersonalHomePageHeadImg, R.mipmap.photo_designer);
            stylistPersonalHomePageName.setText(stylistProductionBean.getNickname());

            mRatingBar.setRating(stylistProductionBean.getScore());
            // The rating bar is always set, but the score row is hidden when the score is 0 or
            // below.
            mScoreLayout.setVisibility(stylistProductionBean.getScore() <= 0 ? View.GONE : View.VISIBLE);
            mScoreTv.setText(String.format(getString(R.string.score_format), String.valueOf(stylistProductionBean.getScore())));

            // The work-years line changes only when the value is present, so otherwise the
            // layout's text stays.
            if (StringUtil.isNotEmpty(stylistProductionBean.getWork_year())) {
                stylistPersonalHomePageAgeLimit.setText(stylistProductionBean.getWork_year() + "年设计龄，热爱设计");
            }
            // On a refresh the old samples are cleared, so the new list replaces them instead of
            // being appended.
            if (isRefresh()) mStylistProductionAdapter.clearData();
            mStylistProductionAdapter.addData(stylistProductionBean.getSample_list());

            // Called after addData, so the positions it finds match the adapter's current rows.
            rollRv();
        }
        successAfter(mStylistProductionAdapter.getItemCount());
    }

    /**
     * 直接滑到作品位置
     */
    private String mRollId;

    /**
     * Scans the adapter's samples for the id in mRollId. For each match it smooth-scrolls to that
     * row and collapses the app bar so the list is in view; if several rows match, the last one
     * wins. mRollId is then reset, so later loads do not scroll again.
     */
    private void rollRv() {
        if (StringUtil.isNotEmpty(mRollId)) {
            List<SampleListBean> allData = mStylistProductionAdapter.getAllData();
            for (int i = 0; i < allData.size(); i++) {
                SampleListBean bean = allData.get(i);
                if (bean.getId().equals(mRollId)) {
                    mRefreshView.smoothScrollToPosition(i);
                    mAppBarLayout.setExpanded(false);
                }
            }
        }
        mRollId = "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_stylist_personal_home_page;
    }

    /**
     * Runs on the main thread. It starts a refresh and records which sample the reload should
     * scroll to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(StylistHomeRefreshEvent event) {
        startRefresh();
        mRollId = event.getId();
    }

}
