/*
 * Builds ready-made view animations and activity transition options: translate and scale
 * animations whose positions are fractions of the parent or of the view itself, plus
 * shared-element and scale-up options for starting another activity. In the int overloads a
 * duration of 0 means the class default. postponeEnterTransition holds an enter transition until
 * startPostponedEnterTransition runs, and both do nothing below API 21.
 */
package com.dorrerel.base.utils;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.core.app.ActivityOptionsCompat;

import com.dorrerel.base.R;
import com.dorrerel.base.utils.log.LogUtil;

/**
 * 动画管理类
 */
public class AnimatorUtils {

	public static final long COMMON_ANIMATOR_LONG = 1000;
	public static final long COMMON_ANIMATOR_MAXIMUM = 400;
	public static final long COMMON_ANIMATOR_MINIMUM = 200;


	private AnimatorUtils() {
	}

	/**
	 * Takes any number of animators and skips a null array or null entries; an exception from any
	 * cancel is logged and ends the loop, so animators after it are not cancelled.
	 */
	public static void cancelAnimator(Animator...animators){
		try {
			if (animators!=null) {
                for (Animator animator : animators) {
                    if (animator!=null) {
                        animator.cancel();
                    }
                }
            }
		} catch (Exception e) {
			LogUtil.e("销毁动画失败-------" + e.toString());
		}
	}

	public static Animation getBottomToUpAnimation(){
		return getBottomToUpAnimation(0);
	}

	/**
	 * 底部-->上移
	 * @param duration 为0时使用默认时长
	 * @return
	 */
	public static Animation getBottomToUpAnimation(int duration){
		// Y goes from 1f, one full parent height below the view's place, to 0, so it slides up
		// from the parent's bottom edge; X stays fixed.
		TranslateAnimation translateAnimation=new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
				0,Animation.RELATIVE_TO_PARENT,
				0,Animation.RELATIVE_TO_PARENT,
				1f,Animation.RELATIVE_TO_PARENT,
				0);

		if (duration==0) {
			translateAnimation.setDuration(COMMON_ANIMATOR_MAXIMUM);
		} else {
			translateAnimation.setDuration(duration);
		}

		return translateAnimation;
	}

	public static Animation getUpToBottomAnimation(){
		return getUpToBottomAnimation(0);
	}

	/**
	 * 原位-->下移
	 * @param duration 为0时使用默认时长
	 * @return
	 */
	public static Animation getUpToBottomAnimation(int duration){
		TranslateAnimation translateAnimation=new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
				0,Animation.RELATIVE_TO_PARENT,
				0,Animation.RELATIVE_TO_PARENT,
				0,Animation.RELATIVE_TO_PARENT,
				1f);
		if (duration==0) {
			translateAnimation.setDuration(COMMON_ANIMATOR_MINIMUM);
		} else {
			translateAnimation.setDuration(duration);
		}
		return translateAnimation;
	}

	/**
	 * Grows from 30% width and 50% height to full size around a pivot at the parent's right edge,
	 * 10% down, so it opens out of the top-right in 200 ms.
	 */
	public static Animation getTopRightScaleOpenAnimation() {
		//参数1-2：X轴开始与结束的缩放倍数
		//参数3-4：Y轴开始与结束的缩放倍数
		//参数5-6：缩放中心X的类型与取值
		//参数7-8：缩放中心Y的类型与取值
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1f, 0.5f, 1f,
				Animation.RELATIVE_TO_PARENT,
				1f,
				Animation.RELATIVE_TO_PARENT,
				0.1f);
		scaleAnimation.setDuration(COMMON_ANIMATOR_MINIMUM);
		return scaleAnimation;
	}

	public static Animation getTopToBottomOpenAnimation(){
		return getTopToBottomOpenAnimation(COMMON_ANIMATOR_MAXIMUM);
	}

	public static Animation getTopToBottomOpenAnimation(long time){

		// Measured against the view itself, not the parent: it starts one own height above and
		// drops into place, and time is used as given.
		TranslateAnimation translateAnimation=new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0,Animation.RELATIVE_TO_SELF,
				0,Animation.RELATIVE_TO_SELF,
				-1f,Animation.RELATIVE_TO_SELF,
				0);

		translateAnimation.setDuration(time);
		return translateAnimation;
	}

	/**
	 * 共享动画
	 * @param context
	 * @param view
	 * @return
	 */
	public static ActivityOptionsCompat makeSceneTransitionAnimation(Context context, View view){
		// The cast throws ClassCastException unless context is an Activity; the view in the
		// started activity must carry the scene_transition string as its transition name.
		return ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, view, context.getString(R.string.scene_transition));
	}


	/**
	 * 继sharedView上面的动画之后的界面暂停动画
	 * @param activity
	 */
	public static void postponeEnterTransition(Activity activity){
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
			activity.postponeEnterTransition();
		}
	}



	/**
	 *
	 * @param activity 继sharedView上面的动画之后的界面播放动画
	 */
	public static void startPostponedEnterTransition(Activity activity) {
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
			activity.startPostponedEnterTransition();

		}
	}


	/**
	 * 缩放动画
	 * @param view
	 * @return
	 */
	public static ActivityOptionsCompat makeScaleUpAnimation(View view){
		// The new activity scales up from the view's full bounds; an unlaid-out view has width and
		// height 0.
		return ActivityOptionsCompat.makeScaleUpAnimation(view,0,0,view.getWidth(),view.getHeight());
	}


}
