/*
 * Splash screen that picks the next screen from the stored login state. It then either hands an
 * incoming link to ADUtils or plays three image animations one after another before opening that
 * screen. The animations chain through onAniEnd: the first view's end starts the second, the
 * second's starts the third, and the third's end navigates and finishes. Tapping the text view
 * skips the rest of the sequence.
 */
package com.dorrerel.fitment.ui.welcome;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.router.ADUtils;
import com.dorrerel.fitment.ui.login.activity.LoginActivity;
import com.dorrerel.fitment.ui.main.MainActivity;
import com.dorrerel.fitment.weight.imageview.AnimImageView;

public class WelcomeActivity extends BaseActivity implements AnimImageView.AnimationStatusChangerListener {

    @BindView(R.id.image_anim_1)
    AnimImageView imageView1;
    @BindView(R.id.image_anim_2)
    AnimImageView imageView2;
    @BindView(R.id.image_anim_3)
    AnimImageView imageView3;
    @BindView(R.id.time_tv)
    TextView textView;

    /**
     * Destination screen; initView overwrites this default before any click or animation end can
     * read it.
     */
    Class startedActivity = LoginActivity.class;

    @Override
    public int getLayoutId() {
        return R.layout.app_welcome;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // All three animations are stopped before the base class tears the activity down.
        imageView1.stop();
        imageView2.stop();
        imageView3.stop();
        super.onDestroy();
    }

    @Override
    public void initView() {
        String token = UserUtils.getToken();
        String userType = UserUtils.getUserType();
        // A token and a user type must both be non-empty to go straight to MainActivity; if either
        // is missing, the user is sent to LoginActivity.
        if (!StringUtil.isEmpty(token) && !StringUtil.isEmpty(userType)) {
            startedActivity = MainActivity.class;
        } else {
            startedActivity = LoginActivity.class;
        }

        // When the launch intent carries a link that ADUtils opens, the splash closes at once and
        // no animation starts.
        if (checkOutUrl()) {
            finish();
            return;
        }

        textView.setOnClickListener(view -> {
            gotoActivityAndNotCallBack(startedActivity);
            finish();
        });

        // Listeners are set on all three views before the first animation starts, so every start
        // and end callback in the chain reaches this activity.
        imageView3.setAnimationStatusChangerListener(this);
        imageView2.setAnimationStatusChangerListener(this);
        imageView1.setAnimationStatusChangerListener(this);

        imageView1.startAnimation();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onAniStart(AnimImageView view) {
        // Each view becomes visible only as its own animation begins.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAniEnd(AnimImageView view) {
        if (view == imageView1) {
            imageView2.startAnimation();
        } else if (view == imageView2) {
            imageView3.startAnimation();
        } else if (view == imageView3) {
            gotoActivity(startedActivity);
            finish();
        }
    }

    /**
     * 校验url
     *
     * @return true表示打开、false 未打开则向下走
     */
    private boolean checkOutUrl() {
        Intent intent = getIntent();
        if (StringUtil.isNotEmpty(intent)) {
            // The intent's data string, which is null when the intent has no data, goes to
            // ADUtils, and its answer decides whether the splash stops here.
            return ADUtils.startOutUrl(intent.getDataString());
        }
        return false;
    }
}
