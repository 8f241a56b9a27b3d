/*
 * Draws a horizontal gradient over the image, from a fully transparent to an opaque form of the
 * same colour, and sweeps it across the view with a 500 ms animator running from 0 to 2. Each
 * animator update stores the value and invalidates the view, and onDraw turns that value into
 * gradient stops. A listener hears when the sweep starts and, once, when it reaches 2. stop()
 * discards the animator, and the next startAnimation() builds a fresh one.
 */
package com.dorrerel.fitment.weight.imageview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AnimImageView extends AppCompatImageView {

    private float value;
    /**
     * Set on the first update that reaches 2 and never cleared here, so onAniEnd fires at most
     * once per instance.
     */
    private boolean isEnd = false;

    float[] position = new float[]{0, value};
    Paint paint = new Paint();
    int[] colors = {0xFAFAFA, 0xFFFAFAFA};

    public interface AnimationStatusChangerListener {
        void onAniStart(AnimImageView animImageView);

        void onAniEnd(AnimImageView animImageView);
    }

    private AnimationStatusChangerListener animationStatusChangerListener;

    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 2f);

    public AnimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        requestLayout();
    }

    public void setAnimationStatusChangerListener(AnimationStatusChangerListener listener) {
        this.animationStatusChangerListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stops are max(0, value - 1) and value, so the ramp moves right as value grows; at
        // 1.5 they are 0.5 and 1.5.
        if (value > 1) {
            position[0] = value - 1;
        } else {
            position[0] = 0;
        }
        position[1] = value;
        LinearGradient shader = new LinearGradient(0, 0, getMeasuredWidth(), 0, colors, position, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
    }

    public void startAnimation() {
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofFloat(0, 2f);
        }
        postInvalidate();
        if (animationStatusChangerListener != null) {
            animationStatusChangerListener.onAniStart(AnimImageView.this);
        }

        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(animation -> {
            value = (float) animation.getAnimatedValue();
            invalidate();
            if (value == 2 && !isEnd) {
                isEnd = true;
                if (animationStatusChangerListener != null) {
                    animationStatusChangerListener.onAniEnd(AnimImageView.this);
                }
            }
        });
        valueAnimator.start();
    }

    public void stop() {
        if (valueAnimator == null) return;
        // end() jumps to the final value 2 before cancel(), so the update listener sees 2 and an
        // end callback not yet sent fires now.
        valueAnimator.end();
        valueAnimator.cancel();
        valueAnimator = null;
    }
}
