/*
 * Shows the full paged list of user reviews for one product. ARouter injection fills id from the
 * "id" extra, and requestData asks ShoppingPresenter for the base class's current page and page
 * size for that id. Each successful response sets the title to the total count, appends the page's
 * rows to one shared adapter and reports the row count to successAfter. Pull-down refresh is
 * switched off in initView, so rows are only ever added.
 */
package com.dorrerel.fitment.ui.user.shopping.details.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrerel.base.base.BaseActivityRefresh;
import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.shopping.details.adapter.ProductDetailsEvaluateAdapter;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsEvaluateBean;
import com.dorrerel.fitment.ui.user.shopping.mvp.ShoppingContract;
import com.dorrerel.fitment.ui.user.shopping.mvp.ShoppingPresenter;
import com.dorrerel.fitment.weight.title.CommonTitleBarView;

import java.util.List;

/**
 * ProductDetailsActivity opens this route with the same "id" key, in both its "more reviews" click
 * and its review item clicks.
 */
@Route(path = "/common/allEvaluate")
public class ProductAllEvaluateActivity extends BaseActivityRefresh<ShoppingPresenter, RecyclerView> implements ShoppingContract.View {

    @BindView(R.id.commonTitleBarView)
    CommonTitleBarView commonTitleBarView;
    @BindView(R.id.mRefreshView)
    RecyclerView reviewsRecyclerView;


    /**
     * Filled by the generated injector from the "id" extra and passed unchanged as the product key
     * for every page request.
     */
    @Autowired(name = "id")
    String id;


    @Override
    public ShoppingPresenter initPresenter() {
        return new ShoppingPresenter(this);
    }

    @Override
    public void initView() {
        // Only the refresh gesture is disabled; anything else the base refresh layout does is left
        // as it is.
        mRefreshLayout.setEnableRefresh(false);
    }


    @Override
    public void requestData() {
        getPresenter().getProductEvaluate(getPage(), getPageSize(), id);
    }


    @Override
    public void onProductEvaluateGetSuc(BaseListBean<ProductDetailsEvaluateBean> result) {
        // An empty total, as judged by StringUtil.isNumberEmpty, leaves the title and list
        // unchanged and skips successAfter for this response.
        if (StringUtil.isNumberEmpty(result.getTotal())) {
            return;
        }
        // For example, a total of "12" gives the title 用户评价(12).
        commonTitleBarView.setTitle(String.format("用户评价(%s)", result.getTotal()));
        List<ProductDetailsEvaluateBean> mListData1 = result.getList();
        // The layout manager and adapter are created on the first successful response; later pages are appended.
        ProductDetailsEvaluateAdapter evaluateAdapter1 = (ProductDetailsEvaluateAdapter) reviewsRecyclerView.getAdapter();
        if (evaluateAdapter1 == null) {
            reviewsRecyclerView.setLayoutManager(RvUtil.getListMode(mContext));
            evaluateAdapter1 = new ProductDetailsEvaluateAdapter(mContext);
            reviewsRecyclerView.setAdapter(evaluateAdapter1);
        }
        evaluateAdapter1.addAllData(mListData1);
        // Passes this page's row count, not the running total, to the base class.
        successAfter(mListData1.size());
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_all_evaluate;
    }

}
