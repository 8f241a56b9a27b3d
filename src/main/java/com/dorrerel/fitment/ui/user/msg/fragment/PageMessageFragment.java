/*
 * Shows one page of messages of a given type, loads them page by page through MsgPresenter and
 * marks them read. requestData asks for the current page. loadSuccess clears the list only on
 * refresh and then appends, so later pages extend it. Tapping an unread row keeps that row and its
 * position and asks the server to mark it, and readSuc then updates only that row. readAll marks
 * every message of this type on the server and, on success, every loaded row.
 */
package com.dorrerel.fitment.ui.user.msg.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrerel.base.base.BaseFragmentRefresh;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.msg.adapter.MsgListAdapter;
import com.dorrerel.fitment.ui.user.msg.bean.AppMessageBean;
import com.dorrerel.fitment.ui.user.msg.mvp.MsgContract;
import com.dorrerel.fitment.ui.user.msg.mvp.MsgPresenter;

import java.util.List;

public class PageMessageFragment extends BaseFragmentRefresh<MsgPresenter, RecyclerView> implements MsgContract.View {

    @BindView(R.id.mRefreshView)
    RecyclerView msgRecyclerView;
    /**
     * Message category, 1 or 2 as MessageFragment creates the pages, sent as a string to both the
     * load and read-all requests.
     */
    int type;

    private MsgListAdapter adapter;
    private AppMessageBean readMsg;
    private int readPosition;

    public static PageMessageFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        PageMessageFragment frg = new PageMessageFragment();
        frg.setArguments(args);
        return frg;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_pull_recyclerview;
    }

    public void readAll() {
        getPresenter().readAllMsg(String.valueOf(type));
    }

    @Override
    public MsgPresenter initPresenter() {
        return new MsgPresenter(this);
    }


    @Override
    public void initView() {

        setEmptyDataLayoutIcon(R.mipmap.img_msg_empty);
        hideEmptyDataBtn();
        setEmptyDataLayoutText("还没有信息哦~");

        adapter = new MsgListAdapter(mContext);
        msgRecyclerView.setAdapter(adapter);
        msgRecyclerView.setLayoutManager(RvUtil.getListMode(mContext));


        // Rows already read (is_read 1) send no request, and otherwise the row and its position
        // are kept for readSuc.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            readMsg = adapter.getItem(position);
            if (readMsg.getIs_read() == 1) {
                return;
            }
            readPosition = position;
            getPresenter().readMsg("" + readMsg.getId());


        });

    }

    @Override
    public void requestData() {
        getPresenter().loadMessage(type, getPageSize(), getPage());
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // Hands the current row count to the refresh base after a failed request.
        failureAfter(adapter.getItemCount());
    }

    @Override
    public void loadSuccess(List<AppMessageBean> list) {
        if (isRefresh()) {
            adapter.clearData();
        }
        adapter.addAllData(list);
        successAfter(adapter.getItemCount());
    }

    @Override
    public void readAllSuc() {
        // Updates the loaded rows in place rather than requesting the list again.
        for (AppMessageBean msg : adapter.getAllData()) {
            msg.setIs_read(1);
        }
        adapter.notifyDataSetChanged();
        showToast("所有消息读取成功");
    }

    @Override
    public void readSuc() {
        // Covers the case where readSuc arrives before any row was tapped.
        if (readMsg != null) {
            readMsg.setIs_read(1);
            adapter.notifyItemChanged(readPosition);
        }
        showToast("消息已读!");
    }

}
