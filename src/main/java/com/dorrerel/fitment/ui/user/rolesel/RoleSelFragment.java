/*
 * Lets a newly logged-in user pick a role and register it, reusing the login presenter and view
 * contract. Role types load into a single-column list once the view is set up. Tapping a role
 * either registers it directly or first opens a selector of its sub-types. On registration success
 * it stores the registered state and role, then posts an event naming the navigation graph for
 * that role.
 */
package com.dorrerel.fitment.ui.user.rolesel;

import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.dorrerel.base.base.BaseFragment;
import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.login.bean.CategoryItemBean;
import com.dorrerel.fitment.ui.login.mvp.LoginContract;
import com.dorrerel.fitment.ui.login.mvp.LoginPresenter;
import com.dorrerel.fitment.ui.user.event.UserTypeNavEvent;
import com.dorrerel.fitment.ui.user.rolesel.adatper.RoleListAdapter;
import com.dorrerel.fitment.ui.user.rolesel.bean.RoleTypeBean;
import com.dorrerel.fitment.weight.selector.RoleTypeSelector;

import java.util.List;

public class RoleSelFragment extends BaseFragment<LoginContract.Presenter> implements LoginContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.editInviteCode)
    EditText inviteCodeEdit;

    RoleListAdapter mRoleListAdapter;
    /**
     * The top-level role last tapped in the list. When a sub-type is chosen this still holds the
     * parent, and regSuc saves its id as the user type.
     */
    private RoleTypeBean mClickType;
    /**
     * The role actually sent to register, either the tapped role or its chosen sub-type; regSuc
     * names it in the success toast.
     */
    private RoleTypeBean selectType;

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.reg_role_sel;
    }

    private void reg(RoleTypeBean roleTypeBean) {
        selectType = roleTypeBean;
        // The invite code is sent exactly as typed, so an empty field sends an empty string.
        String inviteCode = inviteCodeEdit.getText().toString();
        getPresenter().register(roleTypeBean.getMtype_id(), inviteCode);
    }

    @Override
    public void initView() {
        // One span with vertical orientation gives a plain single-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mRoleListAdapter = new RoleListAdapter(mContext);
        recyclerView.setAdapter(mRoleListAdapter);
        mRoleListAdapter.setOnItemClickListener((adapter, view, position) -> {
            RoleTypeBean clickRoleBean = mRoleListAdapter.getDataByPosition(position);
            mClickType = mRoleListAdapter.getDataByPosition(position);
            // Roles with sub-types let the user pick one before registering
            if (clickRoleBean.getList() != null && clickRoleBean.getList().size() > 0) {
                // The selector title inserts the tapped role's name, and the picked item is cast
                // back to RoleTypeBean before it is registered.
                RoleTypeSelector.getInstance().show(mContext, clickRoleBean.getList(), String.format("选择%s类型", clickRoleBean.getName()), rType -> reg((RoleTypeBean) rType));
            } else {
                reg(clickRoleBean);
            }
        });
        // The request is made after the adapter is attached, so requestSuc has an adapter to fill.
        requestData();
    }

    @Override
    public void loginSuc(CategoryItemBean categoryItemBean) {

    }

    @Override
    public void sendSuc() {

    }

    @Override
    public void requestSuc(List<RoleTypeBean> datas) {
        // replaceData swaps in the whole returned list rather than appending to it.
        mRoleListAdapter.replaceData(datas);
    }

    @Override
    public void regSuc() {
        UserUtils.setUserReg(true);
        showToast(String.format("当前角色%s注册成功！", selectType.getName()));
        // The stored user type is the parent role's id, so picking a sub-type still routes by the
        // role tapped in the list.
        if (StringUtil.isNotEmpty(mClickType)) {
            UserUtils.setUserType(mClickType.getMtype_id());
        }
        // The checks run in order and the first match wins; any role that matches none of them
        // gets the owner navigation graph.
        if (UserUtils.isDesigner()) {
            EventBusUtils.post(new UserTypeNavEvent(R.navigation.nav_stylist));
        } else if (UserUtils.isWorker()) {
            EventBusUtils.post(new UserTypeNavEvent(R.navigation.nav_worker));
        } else if (UserUtils.isSupplier()) {
            EventBusUtils.post(new UserTypeNavEvent(R.navigation.nav_supplier));
        } else {
            EventBusUtils.post(new UserTypeNavEvent(R.navigation.nav_owner));
        }
    }

    @Override
    public void setSubTime(int count) {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public void requestData() {
        getPresenter().requestRoleTypes();
    }
}
