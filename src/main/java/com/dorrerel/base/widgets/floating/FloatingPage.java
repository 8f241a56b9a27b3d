/*
 * Provides an overlay FrameLayout that animates a content panel in and out and hides itself once
 * closed. The constructor inflates the panel layout into the view, optionally inflates a
 * caller-supplied layout from the floating_root attribute into that panel, and picks bottom or
 * default animations from the isBottom attribute. open and close start paired animations on the
 * panel and on the view itself. The clickable flag doubles as the open state, which onAnimationEnd
 * reads to decide whether to hide the view and report closing.
 */
package com.dorrerel.base.widgets.floating;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.dorrerel.base.R;

/**
 * 浮动页面
 */
public class FloatingPage extends FrameLayout {

    /**
     * Null when the floating_root attribute is absent.
     */
    private View rootView;//填充容器的布局视图
    private View rootPanel; //填充容器

    private StatuChangerListener statuChangerListener;//状态改变监听

    /**
     * 获取根布局视图
     *
     * @return 根布局视图
     */
    @Override
    public View getRootView() {
        // Overrides View.getRootView, so callers get the inflated floating_root layout, or null
        // without that attribute, instead of the top of the view hierarchy.
        return rootView;
    }

    public StatuChangerListener getStatuChangerListener() {
        return statuChangerListener;
    }

    /**
     * 设置状态改变监听
     *
     * @param statuChangerListener 监听
     */
    public void setStatuChangerListener(StatuChangerListener statuChangerListener) {
        this.statuChangerListener = statuChangerListener;
    }

    private Animation openAni;
    private Animation exitAni;

    public FloatingPage(Context context, AttributeSet attrs) {
        super(context, attrs);

        setClickable(false);
        rootPanel = LayoutInflater.from(context).inflate(R.layout.layout_floating_page, this).findViewById(R.id.floating_page_panel);

        //点击自身时关闭
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                close();
            }
        });
        // Repeated because setOnClickListener marks the view clickable again, which isOpen would
        // read as open.
        setClickable(false);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FloatingPage);

        // -1 marks a missing attribute, in which case no content layout is inflated into the
        // panel.
        int floatingRootId = typedArray.getResourceId(R.styleable.FloatingPage_floating_root, -1); //获取外部视图
        if (floatingRootId != -1) {
            rootView = LayoutInflater.from(context).inflate(floatingRootId, (ViewGroup) rootPanel);
        }

        // isBottom true selects the bottom enter and exit animations; false or absent uses the
        // default floating ones.
        if (typedArray.getBoolean(R.styleable.FloatingPage_isBottom,false)){
            openAni = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_anim_enter);
            exitAni = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_anim_exit);
        }else {
            openAni = AnimationUtils.loadAnimation(getContext(), R.anim.floating_open);
            exitAni = AnimationUtils.loadAnimation(getContext(), R.anim.floating_close);
        }
        typedArray.recycle();

    }

    /**
     * 是否打开
     *
     * @return true 是，false 否
     */
    public boolean isOpen() {
        // Clickable is true only between open and close, so it serves as the open flag.
        return isClickable();
    }

    /**
     * 打开
     */
    public void open() {
        // onOpen fires before the view becomes visible and before the animations start.
        if (statuChangerListener != null) {
            statuChangerListener.onOpen();
        }
        setVisibility(View.VISIBLE);
        setClickable(true);
        rootPanel.startAnimation(openAni);
        this.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.floating_alpha_open));
    }

    /**
     * 关闭
     */
    public void close() {

        // Cleared first so that onAnimationEnd, run when the fade on this view ends, sees the page
        // as closed; the view stays visible until then.
        setClickable(false);
        rootPanel.startAnimation(exitAni);
        this.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.floating_alpha_close));
    }


    @Override
    protected boolean onSetAlpha(int alpha) {

        return super.onSetAlpha(alpha);
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        // This callback also fires after the opening fade; the open check keeps that case from
        // hiding the page or calling onClose.
        if (!isOpen()) {
            setVisibility(View.GONE);
            if (statuChangerListener != null) {
                statuChangerListener.onClose();
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    public interface StatuChangerListener {
        void onOpen();

        void onClose();
    }
}
