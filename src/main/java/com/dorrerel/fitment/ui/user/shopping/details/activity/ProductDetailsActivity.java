/*
 * Shows one product's detail page: banner photos, title, price, coupon, sales and browse counts, a
 * web-rendered description and a short review preview. requestData sends a details request and a
 * three-row review request to ShoppingPresenter, and each success callback fills its own views.
 * The details callback stores detailsBean, which both purchase buttons require before they open
 * the popup. The popup's confirm callback chooses between adding to the cart and buying now by its
 * bottom-button text. The app bar's scroll offset drives the title fade and the back button's
 * tint.
 */
package com.dorrerel.fitment.ui.user.shopping.details.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.bigphoto.BigPhotoUtil;
import com.dorrerel.base.utils.statusbar.StatusBarUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.widgets.CustomWebView;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.closeaccount.bean.CloseAccountResult;
import com.dorrerel.fitment.ui.user.shopping.bean.AddMyCardResultBean;
import com.dorrerel.fitment.ui.user.shopping.details.ProductDetailsPopup;
import com.dorrerel.fitment.ui.user.shopping.details.adapter.ProductDetailsEvaluateAdapter;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsBean;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsEvaluateBean;
import com.dorrerel.fitment.ui.user.shopping.mvp.ShoppingContract;
import com.dorrerel.fitment.ui.user.shopping.mvp.ShoppingPresenter;
import com.dorrerel.fitment.weight.banner.widget.banner.BannerItem;
import com.dorrerel.fitment.weight.banner.widget.banner.SimpleImageBanner;
import com.dorrerel.fitment.weight.mycard.UpdateMyCardEvent;
import com.dorrerel.fitment.weight.title.CommonTitleBarView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/owner/product_details")
public class ProductDetailsActivity extends BaseActivity<ShoppingPresenter> implements ShoppingContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.title_TextView)
    TextView titleTv;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.product_details_banner)
    SimpleImageBanner mBanner;

    @BindView(R.id.product_details_title)
    TextView mTitleTv;
    @BindView(R.id.product_details_sale)
    TextView mSaleTv;
    @BindView(R.id.product_details_browse)
    TextView mBrowseTv;
    @BindView(R.id.product_details_price)
    TextView mPriceTv;
    @BindView(R.id.product_details_coupon_amount)
    TextView mCouponAmountTv;

    @BindView(R.id.content_web_view)
    CustomWebView contentWebView;
    @BindView(R.id.user_evaluate_layout)
    View evaluateLayout;
    @BindView(R.id.details_layout)
    View detailsLayout;

    @BindView(R.id.mRefreshView)
    RecyclerView reviewsRecyclerView;

    @BindView(R.id.commonTitleBarView)
    CommonTitleBarView commonTitleBarView;
    @BindView(R.id.back_icon_img)
    ImageView backImg;

    /**
     * Created once in initView; it receives the details bean in onProductDetailsGetSuc and is
     * shown by both purchase buttons.
     */
    ProductDetailsPopup productDetailsPopup;

    /**
     * Filled from the "goods_id" extra and used both for the two requests and as the "id" passed
     * to the all-reviews screen.
     */
    @Autowired(name = "goods_id")
    String goodsId;

    /**
     * Stays null until the details response arrives, and the purchase buttons do nothing while it
     * is null.
     */
    private ProductDetailsBean detailsBean;


    public static Bundle newBundle(String goods_id) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goods_id);
        return bundle;
    }

    public static void start(String goods_id) {
        RouterUtils.build("/owner/product_details").with(ProductDetailsActivity.newBundle(goods_id)).navigation();
    }


    /**
     * Clicks reach this method through the generated binding, which debounces them.
     */
    @OnClick({R.id.shopping_product_details_add_shopping_cart, R.id.shopping_product_details_go_shopping, R.id.user_reviews_more_tv, R.id.back_icon_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopping_product_details_add_shopping_cart:
                if (detailsBean == null) {
                    return;
                }
                // The button text set here is what the confirm callback compares against
                // addCardBtnText to choose the cart path.
                productDetailsPopup.setBottomBtn(addCardBtnText);
                productDetailsPopup.showPopupWindow();
                break;
            case R.id.shopping_product_details_go_shopping:
                if (detailsBean == null) {
                    return;
                }
                productDetailsPopup.setBottomBtn("立即购买");
                productDetailsPopup.showPopupWindow();
                break;
            case R.id.user_reviews_more_tv:
                //查看更多评价
                RouterUtils.build("/common/allEvaluate").withString("id", goodsId).navigation();
                break;
            case R.id.back_icon_img:
                onBackPressed();
                break;
            default:
        }
    }

    @Override
    public ShoppingPresenter initPresenter() {
        return new ShoppingPresenter(this);
    }

    @Override
    public void initView() {
        initTitle();

        productDetailsPopup = new ProductDetailsPopup(this);
        // The confirm callback receives the chosen quantity, the product bean and the selected
        // specification, sends one request and then closes the popup.
        productDetailsPopup.setOnAddTrolleyListener((num, bean, guigeBean) -> {
            // Any bottom text other than addCardBtnText, such as 立即购买, takes the buy-now inventory
            // request path.
            if (productDetailsPopup.getBottomText().equals(addCardBtnText)) {
                getPresenter().addTrolley(String.valueOf(bean.getId()), String.valueOf(num), guigeBean, bean.getId());
            } else {
                // The quantity goes as a string and the third argument is passed as null on this
                // path.
                getPresenter().requestInventoryFromShopping(String.valueOf(bean.getId()), String.valueOf(num), null, guigeBean);
            }
            productDetailsPopup.dismiss();
        });

    }

    private void initTitle() {
        // mutate gives these drawables their own state, so the color filters and alpha set later
        // do not change other users of the same resources.
        backImgBackground = backImg.getBackground().mutate();
        backImageIcon = backImg.getDrawable().mutate();
        //状态栏透明且黑色字体
        StatusBarUtil.immersive(this);
        setDrakMode(true);
        // The cast selects the OnOffsetChangedListener overload for the method reference. The
        // listener is registered only after both drawables are assigned, because setColor uses
        // them.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onOffsetChanged);
        mToolBar.setNavigationOnClickListener(view -> finish());
        // The background starts tinted black, and setColor then fades it by changing only its
        // alpha.
        backImgBackground.setColorFilter(Color.argb(0xFF, 0x00, 0x00, 0x00), PorterDuff.Mode.SRC_ATOP);
    }

    private Drawable backImgBackground;
    private Drawable backImageIcon;
    /**
     * Also compared against the popup's bottom text in the confirm callback, so the two must stay
     * the same string.
     */
    private final String addCardBtnText = "添加购物车";

    /**
     * verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed, so alpha runs
     * from 0 to 1. For example, an offset of -150 with a range of 300 gives 0.5.
     */
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float scrollRange = appBarLayout.getTotalScrollRange();
        float alpha = 0 - ((float) verticalOffset);
        // Skipping the division at offset 0 keeps alpha at 0 and avoids 0/0 when the scroll range
        // is zero.
        if ((alpha != 0)) { //当前坐标不为0的情况下，透明度=当前坐标/最大坐标(比例)；
            alpha /= (scrollRange);
        }
        titleTv.setAlpha(alpha);
        setColor(alpha);
    }

    /**
     * For example, percent 0 gives a white icon on a background of alpha 100, percent 1 gives a
     * black icon on a fully transparent background, and 0.5 gives 0xFF808080 on alpha 50.
     */
    public void setColor(float percent) {
        int startColor = Color.argb(0xFF, 0xFF, 0xFF, 0xFF);
        int endColor = Color.argb(0xFF, 0x00, 0x00, 0x00);
        int iconColor = getColorBetween(startColor, endColor, percent);
        backImageIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);//color 着色的颜色，mode 控制Xfermode（）过渡模式
        backImgBackground.setAlpha((int) (100 * (1 - percent)));//(透明度 取值范围[0-255] 值越小约透明 100是半透明）* 根据偏移量的结果进行动态变化
    }

    /**
     * 根据百分比获取颜色中间值
     */
    public static int getColorBetween(int startColor, int endColor, float percent) {
        // Each channel is interpolated linearly, with percent expected in 0..1. Values outside
        // that range are not clamped and would carry into neighbouring channels.
        int r1 = Color.red(startColor);
        int g1 = Color.green(startColor);
        int b1 = Color.blue(startColor);
        int a1 = Color.alpha(startColor);

        int r2 = Color.red(endColor);
        int g2 = Color.green(endColor);
        int b2 = Color.blue(endColor);
        int a2 = Color.alpha(endColor);

        int newRed = Math.round(r1 + (r2 - r1) * percent);
        int newGreen = Math.round(g1 + (g2 - g1) * percent);
        int newBlue = Math.round(b1 + (b2 - b1) * percent);
        int newAlpha = Math.round(a1 + (a2 - a1) * percent);

        // Packs the channels as ARGB, the same layout that Color.argb produces.
        return (newAlpha << 24) | (newRed << 16) | (newGreen << 8) | newBlue;
    }

    @Override
    public void requestData() {
        // The two requests are independent; each result arrives through its own callback.
        getPresenter().getProductDetails(goodsId);
        // Asks for page "1" with only three rows, enough for the preview list.
        getPresenter().getProductEvaluate("1", "3", goodsId);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }


    @Override
    public void onProductDetailsGetSuc(ProductDetailsBean result) {
        // Storing the bean here is what enables both purchase buttons.
        this.detailsBean = result;
        productDetailsPopup.setDetailsBean(detailsBean);

        mTitleTv.setText(result.getSpecialTitle());

        mPriceTv.setText(result.getPrice());
        String coupon_amount_msg = getString(R.string.format_coupon_amount);
        mCouponAmountTv.setText(String.format(coupon_amount_msg, result.getCoupon_amount()));

        String sale_msg = getString(R.string.format_monthly_sales);
        mSaleTv.setText(String.format(sale_msg, StringUtil.formatSale(result.getSales_count())));
        String browse_msg = getString(R.string.format_people_browsing);
        mBrowseTv.setText(String.format(browse_msg, StringUtil.formatSale(result.getAccess_count())));

        List<BannerItem> list = new ArrayList<>();
        final ArrayList<String> imageUrlList = new ArrayList<>();
        // imageUrlList is filled in the same order as the banner items, so a clicked item's pos
        // indexes its own URL for the full-size viewer.
        for (ProductDetailsBean.DetailsPhoto item : result.getPhoto()) {
            final BannerItem bannerItem = new BannerItem();
            bannerItem.setImgUrl(item.getImages());
            imageUrlList.add(item.getImages());
            list.add(bannerItem);
        }
        mBanner.setSource(list).startScroll();
        mBanner.pauseScroll();
        mBanner.setOnItemClickListener((view, item, pos) -> BigPhotoUtil.showBigPhoto(mContext, imageUrlList, pos));


        // With no web content the whole details section is hidden; otherwise the content is loaded
        // onto a transparent background.
        if (StringUtil.isEmpty(result.getContent_web())) {
            detailsLayout.setVisibility(View.GONE);
        } else {
            contentWebView.loadContent(result.getContent_web());
            contentWebView.setBackgroundColor(Color.TRANSPARENT);
        }

    }

    @Override
    public void onProductEvaluateGetSuc(BaseListBean<ProductDetailsEvaluateBean> result) {
        // With an empty total the review section keeps its layout visibility, since this is the
        // only place it is made visible.
        if (StringUtil.isNumberEmpty(result.getTotal())) {
            return;
        }
        evaluateLayout.setVisibility(View.VISIBLE);
        commonTitleBarView.setTitle(String.format("用户评价（%s）", result.getTotal()));
        List<ProductDetailsEvaluateBean> mListData = result.getList();
        // Turning off nested scrolling lets the short list scroll with the surrounding page
        // instead of on its own.
        reviewsRecyclerView.setNestedScrollingEnabled(false);
        reviewsRecyclerView.setLayoutManager(RvUtil.getListMode(mContext));
        // A new adapter is built on each response, so it replaces any rows shown before.
        ProductDetailsEvaluateAdapter evaluateAdapter = new ProductDetailsEvaluateAdapter(mContext);
        evaluateAdapter.details();
        evaluateAdapter.addAllData(mListData);
        reviewsRecyclerView.setAdapter(evaluateAdapter);
        evaluateAdapter.setOnItemChildClickListener(this::onItemChildClick);
        // Item and child clicks share one handler that ignores the position and always opens the
        // full review list.
        evaluateAdapter.setOnItemClickListener(this::onItemChildClick);
    }


    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RouterUtils.build("/common/allEvaluate").withString("id", goodsId).navigation();
    }

    @Override
    public void onAddTrolleySuc(AddMyCardResultBean result, int code) {
        showToast("添加购物车成功！");
        // Sends the new cart count as a string to event bus subscribers.
        EventBusUtils.post(new UpdateMyCardEvent(String.valueOf(result.getCart_count())));
    }

    @Override
    public void onRequestSuccess(Object t) {
        // Only a CloseAccountResult is acted on: it is sent as JSON in the "data" extra to the
        // close-account route, and other result types are ignored.
        if (t instanceof CloseAccountResult) {
            CloseAccountResult res = (CloseAccountResult) t;
            String json = new Gson().toJson(res);
            RouterUtils.build("/owner/closeAccount").withString("data", json).navigation();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_shopping_product_details;
    }


    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    protected void onDestroy() {
        // The banner is recycled before the base class tears down the activity.
        mBanner.recycle();
        super.onDestroy();
    }
}
