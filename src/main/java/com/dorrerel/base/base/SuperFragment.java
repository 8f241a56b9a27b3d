/*
 * Gives fragments view lookups through rootView, toasts and a loading dialog created on first use.
 * onCreate injects router arguments before any view exists. onDestroy dismisses the dialog and
 * unbinds the views that the subclass bound in onCreateView.
 */
package com.dorrerel.base.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.toast.ToastUtil;

/**
 * Root of the fragments. Subclasses inflate rootView, set mContext and bind mUnbinder in
 * onCreateView.
 */
public abstract class SuperFragment extends Fragment {
    protected View rootView;
    protected Context mContext;
    protected Unbinder mUnbinder;

    private LoadingDialogInter mLoadingDialog;

    /** 注入路由参数（@Autowired 从 arguments 读取） */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouterUtils.inject(this);
    }

    public View findViewById(int id) {
        // Works only after rootView is inflated; before onCreateView it throws
        // NullPointerException.
        return rootView.findViewById(id);
    }

    /**
     * 获取输入的文本
     */
    protected String getText(TextView textView) {
        // Whitespace is trimmed, so input made only of spaces reads as an empty string.
        return textView.getText().toString().trim();
    }

    public void showToast(String msg) {
        ToastUtil.TextToast(msg);
    }

    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    public void gotoActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LazyLoadingDialogInterImpl();
        }
        // Uses mContext, which the subclass sets when it inflates its view, so call this only
        // after onCreateView.
        mLoadingDialog.showLoadingDialog(mContext);
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        dismissLoadingDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
