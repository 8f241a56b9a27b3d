/*
 * A frame layout that handles its own touches so it can be dragged inside its parent and still
 * deliver clicks. On press it records the raw touch point, the time and the parent size. Each move
 * shifts the view by the raw-coordinate delta, keeps it inside the parent, and adds the absolute
 * deltas to a travelled distance. On release, under 10 px travelled within 500 ms counts as a
 * click and goes to the default touch handling. Otherwise the view animates horizontally to the
 * nearer parent edge, and that animation is cancelled when the view leaves the window.
 */
package com.dorrerel.fitment.weight.btn;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FloatingMoveButton extends FrameLayout implements View.OnTouchListener {

    // 按下的时间
    private long pressTime;
    // 父容器高度
    private int parentHeight;
    // 父容器宽度
    private int parentWidth;
    /**
     * Raw screen coordinates of the last applied touch point; each move delta is measured from
     * these.
     */
    private int lastX;
    private int lastY;
    //  移动距离
    private int movingDistance;
    /**
     * Kept so the edge-snap animation can be cancelled on detach; each release that counts as a
     * drag replaces it with a new animator.
     */
    private ValueAnimator valueAnimator;
    /**
     * Sets the return value of onTouch: true consumes the event instead of passing it to the
     * default touch handling.
     */
    private boolean isDrag;

    public FloatingMoveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering itself means every touch reaches onTouch before the view's own onTouchEvent.
        setOnTouchListener(this);
    }

    public FloatingMoveButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // 获取触摸点在屏幕上的坐标
        int cuX = (int) motionEvent.getRawX();
        int cuY = (int) motionEvent.getRawY();

        // Masking drops the pointer index bits, so multi-touch variants still match the plain
        // action constants.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                isDrag = false;
                // 禁止父容器拦截事件
                // 如果父容器拦截了，就无法接收到事件了
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = cuX;
                lastY = cuY;
                movingDistance = 0;
                pressTime = System.currentTimeMillis();

                if (getParent() != null) {
                    ViewGroup parentView = (ViewGroup) getParent();
                    // The parent size is cached once per press; it bounds the moves and chooses
                    // the snap edge.
                    parentHeight = parentView.getHeight() ;
                    parentWidth = parentView.getWidth() ;
                }

                break;

            case MotionEvent.ACTION_MOVE:


                // A drag is only attempted when a non-zero parent size was captured on press;
                // otherwise the view stays put.
                isDrag = this.parentHeight > 0&&this.parentWidth > 0 ;
                if ( isDrag ) {
                    int dx = cuX - lastX;
                    int dy = cuY - lastY;
                    // todo 可能需要更改判断为拖曳的条件
                    isDrag = (int) Math.sqrt(dx * dx + dy * dy) > 0 ;

                    if (isDrag) {

                        float x = getX() + dx;
                        float y = getY() + dy;

                        // Clamping keeps the view fully inside the parent, e.g. parent width 1080
                        // and view width 100 limit x to 0..980.
                        if (x < 0) {
                            x = 0;
                        } else if (x > this.parentWidth - getWidth()) {
                            x = this.parentWidth - getWidth();
                        }

                        if (y < 0) {
                            y = 0;
                        } else if (y > this.parentHeight - getHeight()) {
                            y = this.parentHeight - getHeight();
                        }

                        int deltaY = dy;
                        int deltaX = dx;
                        int deltaYAbs = deltaY < 0 ? 0 - deltaY : deltaY;
                        int deltaXAbs = deltaX < 0 ? 0 - deltaX : deltaX;

                        // The distance is a sum of absolute steps, e.g. moves of (3,-4) then (2,1)
                        // total 10, which already fails the click test on release.
                        movingDistance += deltaYAbs;
                        movingDistance += deltaXAbs;

                        setX(x);
                        setY(y);

                        // These are only updated when a move was applied, so a zero move keeps the
                        // previous reference point.
                        lastX = cuX;
                        lastY = cuY;

                    }
                }
                break;

            // 判断是点击还是拖拽
            case MotionEvent.ACTION_UP:

                boolean isClick = movingDistance < 10
                        && (System.currentTimeMillis() - pressTime) < 500;

                if (isClick) {
                    // 是点击事件，交给默认处理以触发click事件
                    return super.onTouchEvent(motionEvent);
                } else {

                    // 不是点击事件，是拖拽
                    // 拖拽后，让浮动按钮做一个动画靠边
                    isDrag = true;
                    // isDrag was just set true, so this clears the pressed state.
                    setPressed(!isDrag);

                    // 按钮中心的横坐标
                    float middle = getX() + getWidth() / 2;
                    int toX;

                    // Integer halves are used, e.g. a parent 1080 wide with a 100-wide view at x
                    // 600 gives middle 650, which is at least 540, so toX is 980.
                    if (middle < this.parentWidth / 2) {
                        // 在左半边, 让它移动到左边
                        toX = 0;
                    } else {
                        // 在右半边，让它移动到右边
                        toX = this.parentWidth - getWidth();
                    }

                    // Only x is animated, over 200 ms; y keeps the clamped value from the last
                    // move.
                    valueAnimator = ValueAnimator.ofInt((int) getX(), toX);
                    valueAnimator.setDuration(200);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            int value = (Integer) valueAnimator.getAnimatedValue();
                            setX(value);
                        }
                    });

                    valueAnimator.start();

                }
        }

        // 拖拽时消费事件，否则交给默认处理
        return isDrag || super.onTouchEvent(motionEvent);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running snap so it does not keep calling setX on a detached view.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }
}
