/*
 * Shows a web page in an activity whose title bar is styled from launch fields. The web page can
 * call back to change the title color, change the immersive layout, or show or trigger sharing.
 * Callbacks are moved onto the main thread and dispatched by type, and they change the same fields
 * that initView reads. Sharing sends either the page URL or a bitmap taken of the web view to a
 * SharePopup.
 */
package com.dorrerel.fitment.common.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.dorrerel.base.glide.BitmapUtils;
import com.dorrerel.base.utils.log.LogUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.popup.SharePopup;
import com.dorrerel.fitment.umeng.ShareData;

public class CommonWebViewActivity extends BaseWebActivity {
    @Autowired(name = "url")
    String content;
    @Autowired(name = "title")
    String mTitle;
    @Autowired(name = "immerse")
    int immerse;
    @Autowired(name = "openShare")
    boolean mOpenShare = false;
    @Autowired(name = "titleColor")
    int titleColor;

    int mShareType = 0;

    private SharePopup mSharePopup;

    @Override
    public void initView() {
        // The launch title replaces the default title only when it is non-empty; otherwise the
        // title the title bar already has is kept.
        if (StringUtil.isNotEmpty(mTitle))
            mTitleBar.replaceTitle(mTitle);
        initTitle();
        // The title bar is styled before the parent's initView runs. The overridden getContent
        // supplies the URL the parent uses.
        super.initView();
    }

    @Override
    String getContent() {
        return content;
    }

    private void initTitle() {
        if (mOpenShare) {
            openShare();
        }
        setTitleBarColor();
        setTitleBarImmerse();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_webview;
    }

    private void setTitleBarImmerse() {
        // With immerse 1 the content is no longer placed below the title bar, so the page draws
        // under a transparent bar. Any other value puts it back below a white bar.
        if (immerse == 1) {
            ((RelativeLayout.LayoutParams) viewRoot.getLayoutParams()).removeRule(RelativeLayout.BELOW);
            mTitleBar.setBgColor(Color.TRANSPARENT);
        } else {
            ((RelativeLayout.LayoutParams) viewRoot.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.common_title_bar_view);
            mTitleBar.setBgColor(Color.WHITE);
        }
        viewRoot.requestLayout();
    }

    private void setTitleBarColor() {
        // Only 0 (dark text on white) and 1 (white text on transparent) restyle the bar; any other
        // value leaves its current look unchanged.
        if (titleColor == 0) {
            mTitleBar.setTextColor(getResources().getColor(R.color.color_black))
                    .setBgColor(Color.WHITE)
                    .setBackIcon(R.mipmap.back_nav);
        } else if (titleColor == 1) {
            mTitleBar.setTextColor(Color.WHITE)
                    .setBgColor(Color.TRANSPARENT)
                    .setBackIcon(R.mipmap.back);
        }
    }

    /**
     * 从H5返回给Android的数据,回调到这个方法
     *
     * @param type callback的type
     * @param data callback的data
     */
    @Override
    public void onCallback(int type, Object data) {
        // The callback body is posted to the main looper so that it can touch views. Any
        // exception, such as a ClassCastException when data is not an Integer, is caught and
        // logged instead of crashing.
        mHandler.post(() -> {
            try {
                HandlingCallbacks(type, data);
            } catch (Exception e) {
                LogUtil.e("WebView->" + e.getMessage());
            }

        });
    }

    /**
     * Type 1 adds the share button, and type 2 shares right away. Types 3 and 4 set the color or
     * immerse value and then restyle through initTitle. Every case casts data to int, and unknown
     * types are ignored.
     */
    private void HandlingCallbacks(int type, Object data) {
        switch (type) {
            case 1:
                // Setting the flag makes any later initTitle call add the share button again.
                mOpenShare = true;
                mShareType = (int) data;
                openShare();
                break;
            case 2:
                mShareType = (int) data;
                share();
                break;
            case 3:
                titleColor = (int) data;
                initTitle();
                break;
            case 4:
                immerse = (int) data;
                initTitle();
                break;
        }
    }

    private void openShare() {
        // The icon matches the title color: black on 0, white on 1. For any other value the click
        // listener is still attached to whatever image is already there.
        if (titleColor == 0) {
            mTitleBar.setRightImg1(R.mipmap.web_share_black);
        } else if (titleColor == 1) {
            mTitleBar.setRightImg1(R.mipmap.web_share_white);
        }
        mTitleBar.mTitleRightImg1.setOnClickListener(view -> share());
    }

    private void share() {
        // Share type 0 shares the URL and type 1 shares a bitmap; any other value does nothing.
        if (mShareType == 0) {
            shareUrl();
        } else if (mShareType == 1) {
            shareBitmap();
        }
    }

    private void shareBitmap() {
        // The web view is scrolled to the top before it is captured, and the saved offset is
        // restored in the bitmap callback after the popup opens. For example, a page at y=800 is
        // captured from y=0 and returns to 800.
        int scrollY = mWebView.getScrollY();
        mWebView.scrollTo(0, 0);
        new BitmapUtils().setOnBitmapLoadListener(bitmap -> {
            mSharePopup = new SharePopup(mContext, bitmap, this);
            mSharePopup.showPopupWindow();
            mWebView.scrollTo(0, scrollY);
        }).getBitmap(mWebView);
    }

    private void shareUrl() {
        ShareData data = new ShareData(mTitleBar.getTitle());
        data.setShareUrl(content);
        // The URL is used as both the link and the description.
        data.setShareDescription(content);
        mSharePopup = new SharePopup(mContext, data, this);
        mSharePopup.showPopupWindow();
    }

    /**
     * The handler is bound to the main looper, so posted callbacks run on the UI thread whatever
     * thread called onCallback.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
}
