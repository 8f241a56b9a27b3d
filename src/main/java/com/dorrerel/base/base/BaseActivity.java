/*
 * Base activity for MVP screens. onCreate sets the layout from getLayoutId, injects router
 * parameters and creates the presenter, then calls initView and requestData in that order, so both
 * hooks can already use getPresenter. The presenter is held privately, is reached only through
 * getPresenter, and is released in onDestroy. The class also hides the soft keyboard on finish and
 * shows BaseView error messages as a toast. It wraps a runtime permission request whose outcome is
 * reported through the onRequestSharePermissionSuc hook.
 */
package com.dorrerel.base.base;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.router.RouterUtils;

public abstract class BaseActivity<P extends BasePresenter>
        extends SuperActivity implements BaseView {

    // 提供子类使用
    private P mPresenter;

    // 设置视图
   public abstract int getLayoutId();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 父类
        super.onCreate(savedInstanceState);
        super.setLayoutResId(getLayoutId());

        //对当前Activity注入路由参数
        RouterUtils.inject(this);

        // 子类唯一能够使用Presenter的地方
        mPresenter = initPresenter();

        // initView runs after the presenter exists and before requestData, so views it prepares
        // are ready for the first request.
        initView();

        requestData();

    }


    public abstract void initView();

    public abstract void requestData();

    /**
     * Returning null is allowed here, but then getPresenter throws NullPointerException and
     * onDestroy skips presenter cleanup.
     */
    public abstract P initPresenter();

    /**
     * 处理关闭页的操作
     *
     * 注意：用Finish动作，进行关闭
     */
    @Override
    public void finish() {
        //关闭窗口的时候先隐藏软键盘
        hideSoftKeyboard(BaseActivity.this);
        // The keyboard is hidden before super.finish, while the focused view and its window token
        // still exist.
        super.finish();
    }

    /**
     * activity销毁的时候销毁Presenter
     */
    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown; the null check covers an
        // initPresenter that returned null.
        if(mPresenter != null){
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    //设计封装，获取presenter
    protected P getPresenter(){
        if (mPresenter == null)
            throw new NullPointerException("抽象方法(initPresenter)的实现中，未初始化 Presenter");
        return mPresenter;
    }

    /**
     * 获取输入的文本
     */
    protected String getText(TextView mText) {
        // The text is trimmed, so "  abc " gives "abc" and whitespace-only input gives an empty
        // string; mText must not be null.
        return mText.getText().toString().trim();
    }

    /**
     * 隐藏键盘接收
     * @param activity
     */
    public static void hideSoftKeyboard(AppCompatActivity activity) {
        // Does nothing for a null activity, a missing input service or when no view has focus;
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
        if(activity != null){
            // 隐藏键盘
            InputMethodManager imm = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            //隐藏键盘的关键代码
            if(imm != null && view != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 提示信息
     */
    @Override
    public void showErrorMsg(String errorMsg) {
        showToast(errorMsg);
    }



    /**
     * 请求用户权限 start
     */
    /**
     *  * 请求权限，6.0 以上需动态申请
     *  */
    public void requestSharePermission() {
        // Before Android 6.0 permissions are granted at install time, so the success hook runs at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 123 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{
                    // 文件读写权限
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS
            }, 123);
        } else {
            onRequestSharePermissionSuc();
        }
    }

    /**
     * Empty hook for subclasses. It runs once the permission dialog returns any results, or
     * immediately on systems older than 6.0.
     */
    public void onRequestSharePermissionSuc() {

    }

    /**
     * 请求用户权限
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        if (requestCode== 123) {
            // An empty results array means the request was interrupted. Otherwise the hook runs
            // without inspecting individual grant values, so subclasses must check each permission
            // they need.
            if (grantResults.length > 0) {
                onRequestSharePermissionSuc();
            }
        }
    }
    /**
     * 请求用户权限 end
     */
}
