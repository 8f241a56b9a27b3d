/*
 * Shows a certificate verification flow whose screen follows the status returned by the server.
 * requestData asks the presenter for the current info. The response sets plumberStatus, redraws
 * the progress steps and swaps the panel beneath them. In the not-certified state that panel is a
 * form; a successful submit requests the info again, so the screen moves to the new status.
 */
package com.dorrerel.fitment.ui.owner.authentication.plumber;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.mvp.HandleResponsedMethod;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.authentication.bean.PlumberAuthenticationBean;
import com.dorrerel.fitment.ui.owner.authentication.bean.PlumberStatus;
import com.dorrerel.fitment.ui.owner.authentication.mvp.MyAuthenticationContract;
import com.dorrerel.fitment.ui.owner.authentication.mvp.MyAuthenticationPresenter;
import com.dorrerel.fitment.ui.user.common.CommonPullUtil;
import com.dorrerel.fitment.weight.schedule.ScheduleItem;
import com.dorrerel.fitment.weight.schedule.ScheduleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PlumberAuthenticationActivity extends BaseActivity<MyAuthenticationPresenter> implements MyAuthenticationContract.View {
    @BindView(R.id.authentication_progress_bar)
    ScheduleView progressBar;
    @BindView(R.id.root_panel)
    LinearLayout root_panel;

    /**
     * Last status received, which updatePro and updateView both read; it stays null until the
     * first info response.
     */
    private PlumberStatus plumberStatus;
    private PlumberAuthenticationBean info;
    /**
     * These are reassigned each time setNOT_CERTIFIED_Bottom inflates the form, so submitForm only
     * works while that form is shown.
     */
    private EditText nameEdit;
    private EditText cardCodeEdit;
    private EditText plumberCodeEdit;

    @Override
    public MyAuthenticationPresenter initPresenter() {
        return new MyAuthenticationPresenter(this);
    }

    @HandleResponsedMethod
    public void onPlumberInfoResponse(PlumberAuthenticationBean info) {
        this.info = info;
        plumberStatus = PlumberStatus.getEnum(info.getStatus());
        updateView();
    }

    private void updateView() {
        // Clearing first makes a repeated response, such as the reload after a submit, replace the
        // panel instead of stacking a second one.
        root_panel.removeAllViews();
        updatePro();
        switch (plumberStatus) {
            case COMPLETE:
                setCOMPLETE_Bottom();
                break;
            case DESTRUCTION:
                setDESTRUCTION_Bottom();
                break;
            case UNDER_REVIEW:
                setUNDER_REVIEW_Bottom();
                break;
            case NOT_CERTIFIED:
                setNOT_CERTIFIED_Bottom();
                break;
        }
    }

    /**
     * Checks the name, the ID card number and the certificate number in that order. It stops at
     * the first empty field and shows that field's message, so a single tap shows at most one
     * toast.
     */
    private void submitForm() {
        String name = nameEdit.getText().toString();
        String cardCode = cardCodeEdit.getText().toString();
        String plumberCode = plumberCodeEdit.getText().toString();
        if (StringUtil.isEmpty(name)) {
            showErrorMsg("请输入姓名");
            return;
        }
        if (StringUtil.isEmpty(cardCode)) {
            showErrorMsg("请输入身份证号！");
            return;
        }
        if (StringUtil.isEmpty(plumberCode)) {
            showErrorMsg("请输入电工证号！");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("rname", name);
        params.put("id_card", cardCode);
        params.put("cert_number", plumberCode);
        getPresenter().submit(params);
    }

    private void onClick(View v) {
        if (v.getId() == R.id.submit_form_btn) {
            submitForm();
        }
    }

    @Override
    public void initView() {}

    @Override
    public void requestData() {
        getPresenter().getPlumberAuthenticationInfo();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    /**
     * Builds one step per status in enum order, skipping DESTRUCTION. For example, when the status
     * is COMPLETE, only the COMPLETE step is flagged.
     */
    public void updatePro() {
        PlumberStatus[] ss = PlumberStatus.values();
        ArrayList<ScheduleItem> items = new ArrayList<>();
        for (PlumberStatus status : ss) {
            if (status == PlumberStatus.DESTRUCTION) continue;
            // A rejected application keeps the review step highlighted
            items.add(new ScheduleItem(status.name, status == PlumberStatus.UNDER_REVIEW && plumberStatus == PlumberStatus.DESTRUCTION || status == plumberStatus));
        }
        progressBar.init(items);
    }

    public void setNOT_CERTIFIED_Bottom() {
        // Inflated without a parent and then added to root_panel.
        View view = getLayoutInflater().inflate(R.layout.item_act_plumber_authentication, null);
        view.setOnClickListener(v -> onClick(v));
        nameEdit = view.findViewById(R.id.id_card_name_edit);
        cardCodeEdit = view.findViewById(R.id.id_card_number_edit);
        plumberCodeEdit = view.findViewById(R.id.certificate_name_edit);
        view.findViewById(R.id.submit_form_btn)
                .setOnClickListener(v -> onClick(v));
        root_panel.addView(view);

    }

    public void setUNDER_REVIEW_Bottom() {
        View view = CommonPullUtil.getEmptyView(null, getLayoutInflater(), "正在审核您的身份信息哦~", null, R.mipmap.img_check, null);
        root_panel.addView(view);
    }

    private void setCOMPLETE_Bottom() {
        View view = CommonPullUtil.getEmptyView(null, getLayoutInflater(), "恭喜您已成功完成认证~", null, R.mipmap.img_check_suc, null);
        root_panel.addView(view);
    }

    private void setDESTRUCTION_Bottom() {
        // The retry action rebuilds the form locally only; the progress steps keep showing the
        // rejection until a submit succeeds and the info is reloaded.
        View view = CommonPullUtil.getEmptyView(null, getLayoutInflater(), "很抱歉您的信息审核，请重新上传~", "重新认证", R.mipmap.img_check_error, v -> {
            root_panel.removeAllViews();
            setNOT_CERTIFIED_Bottom();
        });
        root_panel.addView(view);
    }

    /**
     * Reloading the info, rather than switching panels here, lets the server's new status choose
     * the next panel.
     */
    @Override
    public void onSubmitSuccess() {
        showToast("提交成功");
        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_plumber_authentication;
    }
}
