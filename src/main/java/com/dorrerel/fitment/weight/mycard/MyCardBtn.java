/*
 * Floating cart button that shows a count badge, opens the cart route on click, and plays a
 * drop-in animation. The count is read from SPUtil on creation and saved on every setCardNumber.
 * UpdateMyCardEvent posts update it while the view is attached, because registration follows
 * attach and detach. startAddCartAnimation flies an icon from a given spot to this button's center
 * along a quadratic Bezier curve, which BezierEvaluator computes over Point values.
 */
package com.dorrerel.fitment.weight.mycard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.utils.system.SPUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.btn.FloatingMoveButton;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车悬浮按钮，可点击，携带购物车数量显示，可拖动，可在界面加入购物车后的掉落动画。
 */
public class MyCardBtn extends FloatingMoveButton {
    /**
     * SPUtil key under which the last shown count is stored.
     */
    private static String CACHE_NAME = "MYTROLLEY_NUMBER";

    private View trolleyBtn;
    private TextView trolleyTv;

    public MyCardBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        setOnClickListener(v -> {
            RouterUtils.build("/common/cart").navigation(context);
        });
        // Restores the last saved count, falling back to "0" when none was stored.
        String shoppingNumber = SPUtil.get(CACHE_NAME,"0").toString();
        setCardNumber(shoppingNumber);
    }

    private void initView(Context context) {
        View inflate = inflate(context, R.layout.view_mycard, this);
        trolleyBtn = inflate.findViewById(R.id.trolleyBtn);
        trolleyTv = inflate.findViewById(R.id.trolleyTv);
        trolleyBtn.setId(getId());
        trolleyTv.setId(getId());
    }

    public void setCardNumber(int number) {
        setCardNumber(String.valueOf(number));
    }

    public void setCardNumber(String number) {
        // The badge is hidden when StringUtil.isNumberEmpty reports the count as empty and shown
        // otherwise. The text is set either way.
        trolleyTv.setVisibility(StringUtil.isNumberEmpty(number) ? GONE : VISIBLE);
        trolleyTv.setText(number);
        // Every change is written back, so a new instance starts from the latest count.
        SPUtil.put(CACHE_NAME,number);
    }

    /**
     * Delivered on the main thread, so the views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCardCount(UpdateMyCardEvent event){
        setCardNumber(event.number);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusUtils.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
        // Cancelling also fires onAnimationEnd, which removes the flying icon from its container.
        if (addAnimator != null) addAnimator.cancel();
    }

    private ValueAnimator addAnimator;

    /**
     * 购物车加入动画
     *
     * @param propertyX  起始点X轴坐标
     * @param propertyY  起始点Y轴坐标
     * @param container  装载动画的容器
     * @param viewHeight 容器中View的高
     * @param viewWidth  容器中View的宽
     * @param padding    容器中View的padding
     */
    public void startAddCartAnimation(float propertyX, float propertyY, final FrameLayout container, int viewHeight, int viewWidth, int padding) {
        // The icon is added to the caller's container at the start point, with the given size and
        // padding.
        final ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_shopping_add_cart));
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(viewWidth, viewHeight);
        imageView.setLayoutParams(layoutParams);
        imageView.setY(propertyY);
        imageView.setX(propertyX);
        imageView.setPadding(padding, padding, padding, padding);
        container.addView(imageView);
        //抛物线的终点坐标
        float toX = getX() + (getWidth() - viewWidth) / 2;
        float toY = getY() + (getHeight() - viewHeight) / 2;

        Point startPoint = new Point(propertyX, propertyY);
        Point endPoint = new Point(toX, toY);
        // The smaller Y is the higher point on screen.
        float valueY = startPoint.getY() < endPoint.getY() ? startPoint.getY() : endPoint.getY();
        float rise = 500;
        // The control point sits 100 left of the end and 500 above the higher endpoint, so the
        // path arches up before it falls onto the button.
        Point centerPoint = new Point(endPoint.getX() - 100, valueY - rise);

        // BezierEvaluator receives 600 * 3 = 1800 as its turn count.
        addAnimator = ValueAnimator.ofObject(new BezierEvaluator(centerPoint, 600 * 3), startPoint, endPoint);

        addAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point point = (Point) animation.getAnimatedValue();
                imageView.setX(point.getX());
                imageView.setY(point.getY());
                // Each frame moves the icon to the evaluated point and rotates it to the evaluated
                // angle.
                imageView.setRotation(point.getAngle());
            }
        });
        addAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                container.removeView(imageView);
            }
        });
        // AccelerateInterpolator makes the fraction grow slowly at first, so the icon starts slow
        // and speeds up over 400 ms.
        addAnimator.setInterpolator(new AccelerateInterpolator());
        addAnimator.setDuration(400);
        addAnimator.start();
    }

    /**
     * 点
     */
    public static class Point {
        private float x;
        private float y;
        /**
         * The angle stays 0 until setAngle is called.
         */
        private float angle;

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public void setAngle(float angle) {
            this.angle = angle;
        }

        public float getAngle() {
            return this.angle;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }

    /**
     * 贝赛尔实现属性动画
     */
    public static class BezierEvaluator implements TypeEvaluator<Point> {
        private Point control;
        private int countAngle;

        public BezierEvaluator(Point control, int circleNumber) {
            this.control = control;
            // Total rotation in degrees, reached at t = 1. Here it is 360 * 1800.
            this.countAngle = 360 * circleNumber;
        }
        @Override
        public Point evaluate(float t, Point startValue,
                              Point endValue) {
            // Quadratic Bezier: (1-t)^2 start + 2t(1-t) control + t^2 end. t = 0 gives the start,
            // and t = 0.5 gives a quarter of the start, half the control and a quarter of the end.
            float x = (1.0f - t) * (1.0f - t) * startValue.getX() + 2 * t * (1.0f - t) * control.getX() +
                    t * t * endValue.getX();
            float y = (1.0f - t) * (1.0f - t) * startValue.getY() + 2 * t * (1.0f - t) * control.getY() +
                    t * t * endValue.getY();
            // Coordinates are truncated to whole pixels, and the angle grows linearly with t.
            Point point = new Point((int) x, (int) y);
            point.setAngle(countAngle * t);
            return point;
        }
    }
}
