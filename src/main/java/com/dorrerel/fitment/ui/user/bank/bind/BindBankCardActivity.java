/*
 * Lets a user bind a bank card. Four input fields and two ID-photo pickers feed checkSubmit, which
 * drives the submit button's enabled state, and submitData sends the values to BankCardPresenter.
 * For suppliers the first two fields are relabelled as company name and taxpayer number and the
 * photo pickers are hidden, so validation and the request both skip ID-card checks and photos. On
 * start it fetches the authentication record. After a successful bind it posts a refresh event and
 * closes.
 */
package com.dorrerel.fitment.ui.user.bank.bind;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.event.CommonRefreshEvent;
import com.dorrerel.fitment.ui.owner.authentication.bean.MyAuthenticationBean;
import com.dorrerel.fitment.ui.user.bank.mvp.BankCardContract;
import com.dorrerel.fitment.ui.user.bank.mvp.BankCardPresenter;
import com.dorrerel.fitment.weight.input.BankCardInputEdit;
import com.dorrerel.fitment.weight.photograph.Photograph;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class BindBankCardActivity extends BaseActivity<BankCardPresenter> implements
        BankCardContract.View,
        BankCardInputEdit.OnTextChangerListener,
        Photograph.OnImageSelectedListener {

    @BindView(R.id.name_edit)
    BankCardInputEdit nameEdit;
    @BindView(R.id.uploadIDCard_tv)
    TextView uploadIDCardTitleTv;
    @BindView(R.id.id_card_edit)
    BankCardInputEdit cardIdEdit;
    @BindView(R.id.id_bank_card_edit)
    BankCardInputEdit bankCardId;
    @BindView(R.id.bank_name_edit)
    BankCardInputEdit bankNameEdit;
    @BindView(R.id.id_card_top_photo)
    Photograph idCartTop;
    @BindView(R.id.id_card_bottom_photo)
    Photograph idCartBottom;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    @Override
    public BankCardPresenter initPresenter() {
        return new BankCardPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bind_bank_card;
    }

    /**
     * rname, bank_type, card_number and id_number are sent for every user; for suppliers id_number
     * carries the taxpayer number typed into cardIdEdit. Photo URLs are added only for
     * non-suppliers.
     */
    public void submitData() {
        Map<String, String> map = new HashMap<>();
        map.put("rname", nameEdit.getText());
        map.put("bank_type", bankNameEdit.getText());
        map.put("card_number", bankCardId.getText());
        map.put("id_number", cardIdEdit.getText());
        if (!UserUtils.isSupplier()) {
            map.put("sfz_z", idCartTop.getSelectImageUrl());
            map.put("sfz_f", idCartBottom.getSelectImageUrl());
        }
        getPresenter().bindBankCard(map);
    }

    @OnClick({R.id.submit_btn, R.id.bank_name_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                // checkSubmit is run again at click time, so a request goes out only when every
                // field passes right now.
                if (checkSubmit()) {
                    submitData();
                }
                break;
            case R.id.bank_name_edit:
                break;
        }
    }

    @Override
    public void initView() {
        nameEdit.setOnTextChangerListener(this);
        bankCardId.setOnTextChangerListener(this);
        cardIdEdit.setOnTextChangerListener(this);
        bankNameEdit.setOnTextChangerListener(this);
        idCartTop.setOnImageSelectedListener(this);
        idCartBottom.setOnImageSelectedListener(this);
        // The relabelling reuses the same fields, so the supplier's company name and taxpayer
        // number go out under the rname and id_number keys.
        if (UserUtils.isSupplier()) {
            nameEdit.setName("公司名称");
            nameEdit.setHint("请输入公司名称");

            cardIdEdit.setName("纳税人识别号");
            cardIdEdit.setHint("亲输入纳税人识别号");

            idCartBottom.setVisibility(View.GONE);
            idCartTop.setVisibility(View.GONE);
            uploadIDCardTitleTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindBankCardSuc() {
        showToast("银行卡绑定成功！");
        //发送刷新数据event
        EventBusUtils.post(new CommonRefreshEvent(1098));
        //返回上一页面
        finish();
    }

    @Override
    public void requestData() {
        getPresenter().requestMyAuthentication();
    }

    /**
     * Kept from the last authentication response, so showErrorMsg can reopen the verification page
     * later.
     */
    private MyAuthenticationBean authenticationBean;

    /**
     * Any successful fetch shows a prompt to finish real-name verification and opens the URL
     * carried by the bean in the web view route.
     */
    @Override
    public void onMyAuthenticationGetSuc(MyAuthenticationBean authenticationBean) {
        this.authenticationBean = authenticationBean;
        showToast("请先完成实名认证后再绑定银行卡");
        RouterUtils.build("/common/webView")
                .withString("url", authenticationBean.getUrl())
                .navigation();
    }

    /**
     * Bank name and name must be non-empty, and the ID number is checked only for non-suppliers.
     * The card number must pass isNotBank. Suppliers stop there, while others also need both
     * photos. Example: a supplier with an empty cardIdEdit and no photos passes, but a personal
     * user does not.
     */
    public boolean checkSubmit() {
        if (StringUtil.isEmpty(bankNameEdit.getText())) return false;
        if (StringUtil.isEmpty(nameEdit.getText())) return false;
        if (!UserUtils.isSupplier() && StringUtil.isNotIdCard(cardIdEdit.getText())) return false;
        if (StringUtil.isNotBank(bankCardId.getText())) return false;
        if (UserUtils.isSupplier()) return true;
        if (!idCartTop.isSelectImage()) return false;
        if (!idCartBottom.isSelectImage()) return false;
        return true;
    }

    /**
     * Only the changed field's error is updated, and an empty string clears it. For suppliers the
     * ID field's error is always cleared. After every change, the button state is recomputed from
     * all fields.
     */
    @Override
    public void onTextChanger(BankCardInputEdit view, String text) {
        if (!UserUtils.isSupplier() && view == cardIdEdit && StringUtil.isNotIdCard(text)) {//身份证号
            view.setError("请输入正确的身份证号！");
        } else if (view == cardIdEdit) {
            view.setError("");
        }
        if (view == bankCardId && StringUtil.isNotBank(text)) {//银行卡号
            view.setError("请输入正确的银行卡号");
        } else if (view == bankCardId) {
            view.setError("");
        }
        submitBtn.setEnabled(checkSubmit());
    }

    @Override
    public void onImgChanger(Photograph view) {
        submitBtn.setEnabled(checkSubmit());
    }

    /**
     * A message containing "请先完成" ("please complete first") is treated as the verification prompt
     * and rerouted if a record was fetched; any other message, or the case with no record, is just
     * toasted.
     */
    @Override
    public void showErrorMsg(String msg) {
        if (msg.contains("请先完成") && authenticationBean != null) {
            onMyAuthenticationGetSuc(authenticationBean);
        } else {
            showToast(msg);
        }
    }

    /**
     * Runs on the main thread when a PoiItem is posted, and uses its title as the bank name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankAddSelEvent(PoiItem addInfoBean) {
        bankNameEdit.setText(addInfoBean.getTitle());
    }
}
