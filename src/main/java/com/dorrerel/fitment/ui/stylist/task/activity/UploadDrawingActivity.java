package com.dorrerel.fitment.ui.stylist.task.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.base.BaseApi;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.utils.system.ClipboardUtils;
import com.dorrerel.fitment.R;

/**
 * Shows a drawing link and copies it to the clipboard. It has no presenter and loads no data.
 */
public class UploadDrawingActivity extends BaseActivity {

    @BindView(R.id.upload_drawing_url)
    TextView uploadDrawingUrl;
    // Filled from the "url" intent extra by the ARouter injector
    String url;

    @Override
    public int getLayoutId() {
        return R.layout.act_upload_drawing;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Opened without a url (from the Me page or the project details), it shows the PC login address.
        if (StringUtil.isEmpty(url))
            url = BaseApi.STYLIST_UPLOAD_URL;
        uploadDrawingUrl.setText(url);
    }

    @Override
    public void requestData() {

    }

    @OnClick(R.id.upload_drawing_btn)
    public void onClick(View view) {
        // Copies the displayed text, which matches url once initView has run.
        if (view.getId() == R.id.upload_drawing_btn)
            ClipboardUtils.copyStr(mContext, getText(uploadDrawingUrl));
    }
}
