/*
 * Handles login by phone number and SMS code, gated by an image captcha. requestData creates a
 * signature from the MD5 of the current time and loads the captcha image for it. The same
 * signature is sent with the SMS code request, tying the typed captcha to the image shown. The
 * presenter makes the network calls and reports back through sendSuc, showErrorMsg, setSubTime and
 * loginSuc. Until the contract flag is stored as true, a contract dialog appears on start, and
 * declining it ends the process.
 */
package com.dorrerel.fitment.ui.login.activity;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.base.BaseApi;
import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.glide.GlideUtil;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.date.DateUtil;
import com.dorrerel.base.utils.encryption.MD5Util;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.utils.string.UnderLineClickableSpan;
import com.dorrerel.base.utils.system.SPUtil;
import com.dorrerel.base.widgets.dialog.PromptDialog;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.login.bean.CategoryItemBean;
import com.dorrerel.fitment.ui.login.mvp.LoginContract;
import com.dorrerel.fitment.ui.login.mvp.LoginPresenter;
import com.dorrerel.fitment.ui.main.MainActivity;
import com.dorrerel.fitment.ui.user.rolesel.bean.RoleTypeBean;

import java.util.List;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View, TextWatcher {

    @BindView(R.id.sendCodeTv)
    public  TextView  sendCodeTv;
    @BindView(R.id.loginBtn)
    public  Button    loginBtn;
    @BindView(R.id.phoneEdit)
    EditText   phoneEdit;
    @BindView(R.id.codeEdit)
    EditText   codeEdit;
    @BindView(R.id.check_code_img)
    ImageView  imageView;
    @BindView(R.id.img_check_code_edit_view)
    EditText   imgCodeEdit;
    /**
     * Captcha signature set by requestData and sent with sendSSMCode. It is null until requestData
     * has run.
     */
    private   String        sing;
    private   PromptDialog  mContractDialog;

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_login;
    }


    @OnClick({R.id.sendCodeTv, R.id.loginBtn, R.id.check_code_img, R.id.privacy_policy_tv, R.id.member_contract_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sendCodeTv:
                String str = imgCodeEdit.getText().toString();
                // The captcha must be exactly 4 characters and the phone must pass isMobileNO
                // before a code is requested. Failing either check leaves the send button enabled.
                if (StringUtil.isEmpty(str) || str.length() != 4) {
                    showErrorMsg("请输入正确的图形验证码！");
                    break;
                }
                if (!StringUtil.isMobileNO(phoneEdit.getText().toString())) {
                    showToast("请输入正确的手机号！");
                    break;
                }
                getPresenter().sendSSMCode(phoneEdit.getText().toString(), str, sing);
                // Disabled straight after the request so it cannot be sent twice. showErrorMsg, or
                // the countdown reaching 1 in setSubTime, enables it again.
                sendCodeTv.setEnabled(false);
                break;
            case R.id.check_code_img:
                // Tapping the captcha image makes a new signature and loads a fresh image for it.
                requestData();
                break;
            case R.id.loginBtn:
                // The button is only enabled once onTextChanged has validated both fields.
                getPresenter().login(getText(phoneEdit), getText(codeEdit));
                break;
            case R.id.privacy_policy_tv:
                // Contract id "2" is the privacy policy and "1" is the user agreement, the same
                // ids the dialog links use.
                seeContract("2");
                break;
            case R.id.member_contract_tv:
                seeContract("1");
                break;
        }
    }

    @Override
    public void initView() {
        disableSwipeBack();
        sendCodeTv.setText(R.string.app_str_get_code);//初始化

        phoneEdit.addTextChangedListener(this);
        codeEdit.addTextChangedListener(this);
        if (!(boolean) SPUtil.get("IS_SEE_MEMBER_CONTRACT", false)) {
            initContractDialog();
        }

    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    private void initContractDialog() {
        mContractDialog = new PromptDialog(mContext, "");
        mContractDialog.setTitleText(getString(R.string.service_contract_and_privacy_policy));
        mContractDialog.setBtnText(getString(R.string.not_to_use), getString(R.string.str_confirm));
        mContractDialog.setContent(getContractContent(), TextView.BufferType.SPANNABLE);
        mContractDialog.show();
        mContractDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {
                // Declining the contract ends the whole process, not just this screen.
                System.exit(0);
            }

            @Override
            public void onConfirm() {
                // Storing the flag keeps initView from showing the dialog on later launches.
                SPUtil.put("IS_SEE_MEMBER_CONTRACT", true);
                mContractDialog.dismiss();
            }
        });
    }

    private SpannableStringBuilder getContractContent() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款。"
                + "我们需要收集你的设备信息、操作日志等个人信息。"
                + "你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读");
        SpannableStringBuilder ssb = new SpannableStringBuilder(stringBuilder.toString());

        ssb.append("《用户协议》");
        // The span covers the six characters just appended: after appending 《用户协议》 at a length of
        // 100, it runs from 94 to 100.
        ssb.setSpan(new UnderLineClickableSpan() {
            public void onClick(View widget) {
                seeContract("1");
            }
        }, ssb.length() - 6, ssb.length(), 0);

        ssb.append("和");
        ssb.append("《隐私协议》");
        // The same length minus 6 works here because 《隐私协议》 is also six characters and was the
        // last text appended.
        ssb.setSpan(new UnderLineClickableSpan() {
            public void onClick(View widget) {
                seeContract("2");
            }
        }, ssb.length() - 6, ssb.length(), 0);

        ssb.append("了解详细信息。如你同意,请点击“同意”开始接受我们的服务");
        return ssb;
    }

    /**
     * 查看协议
     */
    private void seeContract(String contract_id) {
        RouterUtils.build("/common/noticeDetails")
                .withString("id", contract_id)
                .navigation();
    }

    @Override
    public void requestData() {
        // Each call makes a new signature from the current time, so every captcha image and later
        // SMS request uses a new value.
        sing = MD5Util.newInstance().getkeyBeanofStr(String.valueOf(DateUtil.getCurrentTime()));
        String checkImgCode = BaseApi.getCheckImgCode(sing);
        GlideUtil.loadImg(mContext, checkImgCode, imageView);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Any failure reported by the presenter enables the send button again, so the user can
        // retry.
        sendCodeTv.setEnabled(true);
        showToast(msg);
    }

    @Override
    public void setSubTime(int currentTime) {
        // Countdown values of 1 or below restore the "get code" label and enable the button; for
        // example, 60 shows the formatted countdown text with 60 while staying disabled.
        if (currentTime <= 1) {
            sendCodeTv.setEnabled(true);
            sendCodeTv.setText(getString(R.string.app_str_get_code));
        } else {
            sendCodeTv.setEnabled(false);
            sendCodeTv.setText(String.format(getString(R.string.app_str_send_tisp), currentTime));
        }
    }

    @Override
    public void loginSuc(CategoryItemBean categoryItemBean) {
        // A successful login also counts as accepting the contract. The user id, token and type
        // are saved, and MainActivity opens, only when StringUtil.isNotEmpty accepts the bean.
        SPUtil.put("IS_SEE_MEMBER_CONTRACT", true);
        if (StringUtil.isNotEmpty(categoryItemBean)) {
            UserUtils.setUserId(categoryItemBean.getId() + "");
            UserUtils.setToken(categoryItemBean.getToken());
            UserUtils.setUserType(categoryItemBean.getType_id());
            gotoActivityAndNotCallBack(MainActivity.class);
        }
    }

    /**
     * 验证码发送成功
     */
    @Override
    public void sendSuc() {
        showToast("验证码发送成功");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both edit fields share this watcher. Login is enabled only when the phone passes
        // isMobileNO and the SMS code is exactly 6 characters, and it is disabled on any other
        // edit.
        String code = codeEdit.getText().toString();
        if (StringUtil.isMobileNO(phoneEdit.getText().toString()) && !StringUtil.isEmpty(code) && code.length() == 6) {
            loginBtn.setEnabled(true);
        } else {
            loginBtn.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void regSuc() {

    }

    @Override
    public void requestSuc(List<RoleTypeBean> data) {

    }
}
