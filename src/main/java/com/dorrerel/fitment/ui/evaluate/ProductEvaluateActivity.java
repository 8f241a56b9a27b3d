/*
 * Shows an order's goods for rating, or a read-only view of ratings already given, depending on
 * readOnly. requestData asks the presenter for either order details or existing evaluations, and
 * the matching success callback installs ProductEvaluateAdapter or ProductEvaluateDetailsAdapter
 * on the list. In edit mode the title-bar right button runs releaseEvaluate, which checks each
 * row's scores and then sends them through commentGoods. commentGoodsSuc closes the screen and
 * opens the success page. In read-only mode the button is hidden and adapter stays null, so
 * submission does nothing.
 */
package com.dorrerel.fitment.ui.evaluate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.evaluate.adapter.ProductEvaluateAdapter;
import com.dorrerel.fitment.ui.evaluate.adapter.ProductEvaluateDetailsAdapter;
import com.dorrerel.fitment.ui.evaluate.bean.UserInputData;
import com.dorrerel.fitment.ui.owner.order.mvp.OwnerOrderContract;
import com.dorrerel.fitment.ui.owner.order.mvp.OwnerOrderPresenter;
import com.dorrerel.fitment.ui.supplier.order.bean.OrderDetailsBean;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsEvaluateBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProductEvaluateActivity extends BaseActivity<OwnerOrderPresenter> implements OwnerOrderContract.View {

    @BindView(R.id.mRefreshView)
    RecyclerView recyclerView;
    @BindView(R.id.pull_empty_layout)
    View emptyLayout;
    @Autowired
    String id;
    @Autowired(name = "READ")
    boolean readOnly;

    private ProductEvaluateAdapter adapter;

    @OnClick(R.id.title_bar_right_tv)
    public void onClick(View view) {
        if (view.getId() == R.id.title_bar_right_tv) {
            releaseEvaluate();
        }
    }

    //发布评价
    private void releaseEvaluate() {
        // adapter is set only by getOrderDetailsSuc, so a tap before the details arrive, or any
        // tap in read-only mode, does nothing.
        if (readOnly || adapter == null) {
            return;
        }
        Map<String, UserInputData> inputDataMap = adapter.getInputDataMap();
        Set<String> keySet = inputDataMap.keySet();
        // Entries come out in HashMap order, so when several rows fail, which one is reported and
        // scrolled to does not follow row position.
        List<UserInputData> dataList = new ArrayList<>();
        for (String key : keySet) {
            dataList.add(inputDataMap.get(key));
        }
        for (UserInputData userInputData : dataList) {
            // isError has already shown the message; scrolling brings the failing row into view.
            if (isError(userInputData)) {
                recyclerView.scrollToPosition(userInputData.getIndex());
                return;
            }
        }
        // A row that was never bound has no entry and so has not been rated yet.
        int unboundPosition = firstUnboundPosition(dataList);
        if (unboundPosition >= 0) {
            showErrorMsg("请输入商品评分");
            recyclerView.scrollToPosition(unboundPosition);
            return;
        }
        getPresenter().commentGoods(id, dataList);

    }

    /**
     * Finds the lowest adapter position that no entry's index covers. For example, with three
     * items and entries for indices 0 and 1 it returns 2; when every position is covered it
     * returns -1.
     */
    private int firstUnboundPosition(List<UserInputData> dataList) {
        Set<Integer> boundPositions = new HashSet<>();
        for (UserInputData data : dataList) {
            boundPositions.add(data.getIndex());
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (!boundPositions.contains(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A score of 0 counts as not rated. The product score is checked before the logistics score,
     * so only the first missing score is reported.
     */
    private boolean isError(UserInputData userInputData) {
        if (userInputData.getProductScore() == 0) {
            showErrorMsg("请输入商品评分");
            return true;
        }
        if (userInputData.getLogisticsScore() == 0) {
            showErrorMsg("请输入物流评分");
            return true;
        }
        return false;
    }

    /**
     * finish is called before navigating, so this screen does not stay on the back stack beneath
     * the success page.
     */
    @Override
    public void commentGoodsSuc() {
        finish();
        RouterUtils.build("/common/evaluateSuccess").navigation();

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_product_evaluate;
    }


    @Override
    public OwnerOrderPresenter initPresenter() {
        return new OwnerOrderPresenter(this);
    }

    @Override
    public void initView() {
        if (readOnly) {
            findViewById(R.id.title_bar_right_tv).setVisibility(View.GONE);
        }
    }

    /**
     * readOnly must already be injected here, since it picks which request runs and therefore
     * which success callback and adapter follow.
     */
    @Override
    public void requestData() {
        if (readOnly) {
            getPresenter().getOrderEvaluate(id);
        } else {
            getPresenter().getOrderDetails(id);
        }
    }

    @Override
    public void getOrderEvaluateSuc(List<ProductDetailsEvaluateBean> list) {
        // An empty or missing list shows the empty layout and sets no adapter.
        if (StringUtil.isListEmpty(list)) {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        ProductEvaluateDetailsAdapter detailsAdapter = new ProductEvaluateDetailsAdapter(mContext);
        recyclerView.setAdapter(detailsAdapter);
        recyclerView.setLayoutManager(RvUtil.getListMode(mContext));
        detailsAdapter.addAllData(list);
    }

    @Override
    public void getOrderDetailsSuc(OrderDetailsBean orderDetailsBean) {
        // Each call builds a fresh adapter, so any scores entered into an earlier one are dropped.
        adapter = new ProductEvaluateAdapter(mContext);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(RvUtil.getListMode(mContext));
        adapter.addAllData(orderDetailsBean.getItems());
    }
}
