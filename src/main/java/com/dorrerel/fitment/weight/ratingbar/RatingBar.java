/*
 * Extends AppCompatRatingBar with two helpers: setScrollable switches indicator mode, and
 * setOnRatingChangeListener passes on only changes the user makes.
 */
package com.dorrerel.fitment.weight.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * 评分星级，setScrollable(false)时只显示不可修改
 */
public class RatingBar extends AppCompatRatingBar {

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        // Inverted: scrollable true turns indicator mode off, so the user can change the stars.
        setIsIndicator(!scrollable);
    }

    /** 只回调用户手动改变的分数 */
    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // fromUser is false for setRating calls in code, so those changes are not reported.
            if (fromUser && listener != null) {
                listener.onRatingChange(rating);
            }
        });
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }
}
