/*
 * Recycler adapter for the designer's list of orders that can be grabbed. Each row shows the
 * project name, budget or wage, area and three text lines, plus a button whose label and
 * background come from TaskItemBean.isGrabOrder. The constructor installs its own child click
 * handler. A tap on the row layout opens the task details route with the order id. A tap on the
 * button goes through operationTask, which hands ungrabbed rows to the listener that the screen
 * registers with setOnTaskOperationListener.
 */
package com.dorrerel.fitment.ui.stylist.task.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.stylist.task.bean.TaskItemBean;

/**
 * 设计师-抢单列表
 */
public class StylistTaskItemAdapter extends CommonRvAdapter<TaskItemBean> {
    /**
     * Stays null until the screen calls setOnTaskOperationListener; while null, button taps do
     * nothing.
     */
    private OnTaskOperationListener onTaskOperationListener;

    public StylistTaskItemAdapter(Context context) {
        super(context, R.layout.item_rv_stylist_task);
        // The dispatch depends on convert registering exactly these two ids with
        // addOnClickListener; an id not registered there never reaches this switch.
        setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.item_rv_stylist_task_btn:        //操作
                        operationTask((TextView) view, position);
                        break;
                    case R.id.item_rv_stylist_task_layout:    //详情
                        // The position indexes mData directly, so it must still match the list the
                        // row was bound from when the tap arrives.
                        RouterUtils.build("/stylist/taskDetails").withString("id", mData.get(position).getReqorder_id()).navigation();
                        break;
                }
            }
        });
    }

    /**
     * Chooses the action from the button's current label rather than from the item, relying on
     * convert having set it to "抢单" or "已抢单"; any other label is ignored. The isGrabOrder check
     * repeats the guard, so only rows shown as not yet grabbed reach onRobOrder. An empty string
     * is passed as the order id, so the listener has to read the id from the item.
     */
    private void operationTask(TextView view, int position) {
        TaskItemBean item = mData.get(position);

        if(onTaskOperationListener!=null){
            String btnText = view.getText().toString();
            switch (btnText){
                case "抢单":
                    //接单
                    if (!item.isGrabOrder()) {
                        onTaskOperationListener.onRobOrder("", position, item);
                    }
                    break;
            }
        }
    }


    /**
     * For workers, the budget column shows order_amount and its title becomes "工价"; for everyone
     * else it shows yzbudget. The button label and background switch together on isGrabOrder.
     */
    @Override
    protected void convert(CommonViewHolder holder, TaskItemBean item) {
        if(UserUtils.isWorker()){
            holder.setText(R.id.item_rv_stylist_task_ys_title, "工价");
        }
        holder.setText(R.id.item_rv_stylist_task_name, item.getYzname())                                  //项目名字
                .setText(R.id.item_rv_stylist_task_budget, UserUtils.isWorker()?item.getOrder_amount(): item.getYzbudget())   //预算
                .setText(R.id.item_rv_stylist_task_area, item.getYzacreage())      //面积
                .setText(R.id.item_rv_stylist_task_1, item.getText1())
                .setText(R.id.item_rv_stylist_task_2, item.getText2())
                .setText(R.id.item_rv_stylist_task_3, item.getText3())

                .setText(R.id.item_rv_stylist_task_btn, item.isGrabOrder()? "已抢单":"抢单")
                .setBackgroundRes(R.id.item_rv_stylist_task_btn, item.isGrabOrder()? R.drawable.shape_gray_a5_18dp:R.drawable.shape_green4_18dp)

                .addOnClickListener(R.id.item_rv_stylist_task_layout, R.id.item_rv_stylist_task_btn);            //操作

    }

    public void setOnTaskOperationListener(OnTaskOperationListener onTaskOperationListener){
        this.onTaskOperationListener = onTaskOperationListener;
    }

    /**
     * Callback from a grab button tap: receives the row position and its item, so the screen can
     * call the backend and then refresh that row.
     */
    public static interface OnTaskOperationListener{
        void onRobOrder(String reqorder_id, int position, TaskItemBean item);
    }
}
