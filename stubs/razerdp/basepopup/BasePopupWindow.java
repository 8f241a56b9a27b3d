// Stand-in for BasePopup 2.x's BasePopupWindow (not served by any registry): builds its content
// view in the constructor through onCreateContentView() and shows it in a full-screen, dimmed,
// translucent Dialog over the context's Activity, placed by getPopupGravity() and sized by
// setWidth/setHeight/setMaxHeight. A touch outside the content (unless setOutSideDismiss(false))
// and the back key call dismiss(). onDestroy() runs when the Activity is destroyed.
package razerdp.basepopup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class BasePopupWindow {
    private final Context mContext;
    private final View mContentView;
    private final FrameLayout mBox;
    private Dialog mDialog;
    private int mMaxHeight;
    private boolean mOutSideDismiss = true;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        mBox = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                if (mMaxHeight > 0) {
                    heightSpec = MeasureSpec.makeMeasureSpec(Math.min(mMaxHeight, MeasureSpec.getSize(heightSpec)), MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthSpec, heightSpec);
            }
        };
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        mBox.addView(mContentView, new FrameLayout.LayoutParams(lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.width,
                lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
        mBox.setClickable(true);
        Activity activity = getActivity();
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) onDestroy();
                }
            });
        }
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        // inflated against a throw-away parent so the root keeps its XML width and height
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public View getContentView() {
        return mContentView;
    }

    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation getDefaultScaleAnimation() {
        Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    public int getPopupGravity() {
        return Gravity.CENTER;
    }

    public BasePopupWindow setWidth(int width) {
        ((FrameLayout.LayoutParams) mContentView.getLayoutParams()).width = width;
        mContentView.requestLayout();
        return this;
    }

    public BasePopupWindow setHeight(int height) {
        ((FrameLayout.LayoutParams) mContentView.getLayoutParams()).height = height;
        mContentView.requestLayout();
        return this;
    }

    public BasePopupWindow setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        mBox.requestLayout();
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        mOutSideDismiss = outSideDismiss;
        return this;
    }

    private Activity getActivity() {
        Context context = mContext;
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public void showPopupWindow() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) return;
        if (mDialog == null) {
            mDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {
                @Override
                public void onBackPressed() {
                    BasePopupWindow.this.dismiss();
                }
            };
            FrameLayout dim = new FrameLayout(activity);
            dim.setBackgroundColor(0x99000000);
            dim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOutSideDismiss) BasePopupWindow.this.dismiss();
                }
            });
            dim.addView(mBox, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, getPopupGravity()));
            mDialog.setContentView(dim);
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (mDialog.isShowing()) return;
        mDialog.show();
        Animation animation = onCreateShowAnimation();
        if (animation != null) mContentView.startAnimation(animation);
    }

    /**
     * Plays no exit animation and acts exactly like dismissWithOutAnimate; in the library,
     * dismiss() runs the dismiss animation a subclass supplies before the popup closes.
     */
    public void dismiss() {
        dismissWithOutAnimate();
    }

    public void dismissWithOutAnimate() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    public void onDestroy() {
        dismissWithOutAnimate();
    }
}
