/*
 * Shows a list of notice titles and opens the detail screen for the tapped notice. initPresenter
 * builds a NoticePresenter bound to this view. initView creates one adapter that is kept for every
 * reload. requestData asks the presenter for the list, which answers through getNoticeSuc with the
 * notices or through showErrorMsg with a message.
 */
package com.dorrerel.fitment.ui.user.notice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.adapter.rvadapter.utils.ListItemDecoration;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.notice.bean.NoticeBean;
import com.dorrerel.fitment.ui.user.notice.mvp.contract.INoticeContract;
import com.dorrerel.fitment.ui.user.notice.mvp.presenter.NoticePresenter;

import java.util.List;

public class NoticeActivity extends BaseActivity<NoticePresenter> implements INoticeContract.View {

    @BindView(R.id.mRefreshView)
    RecyclerView mRefreshView;

    private CommonRvAdapter<NoticeBean> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_notice;
    }

    @Override
    public NoticePresenter initPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    public void initView() {
        // Each row casts its root view to TextView and shows only the title, so the item_rv_notice
        // layout must have a TextView as its root or binding a row fails with a
        // ClassCastException.
        mAdapter = new CommonRvAdapter<NoticeBean>(mContext, R.layout.item_rv_notice) {
            @Override
            protected void convert(CommonViewHolder holder, NoticeBean bean) {
                ((TextView) holder.itemView).setText(bean.getTitle());
            }
        };
        // The clicked position is mapped back to its NoticeBean, and only its id is passed to the
        // detail route under the key "id". This is the same key the detail screen's injector reads
        // into its id field.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RouterUtils.build("/common/noticeDetails")
                        .withString("id", mAdapter.getDataByPosition(position).getId())
                        .navigation();
            }
        });

        // The layout manager and adapter are attached here once; later loads only change the
        // adapter's data.
        mRefreshView.setLayoutManager(RvUtil.getListMode(mContext));
        mRefreshView.setAdapter(mAdapter);
        mRefreshView.addItemDecoration(new ListItemDecoration.Builder().build(mContext));
    }

    @Override
    public void requestData() {
        getPresenter().getNotice();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getNoticeSuc(List<NoticeBean> list) {
        // The adapter is only touched once StringUtil reports it as present. replaceData swaps the
        // whole list rather than appending, so after each request the screen shows exactly the
        // latest result.
        if (StringUtil.isNotEmpty(mAdapter)) {
            mAdapter.replaceData(list);
        }
    }

    /**
     * Left empty because this screen only requests the list, but the shared view contract requires
     * the method.
     */
    @Override
    public void getNoticeDetailsSuc(NoticeBean bean) {

    }
}
