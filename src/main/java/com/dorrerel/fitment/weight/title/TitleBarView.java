/*
 * General title bar with a back arrow, a title, optional right-hand text and up to two right-hand
 * images, built from common_title_bar inside this FrameLayout. The constructor inflates the layout
 * and then applies the title and the right text from XML attributes. That goes through
 * setTitle(String), so every construction also sets up the immersive status bar and its padding.
 * Optional right-hand parts are looked up and shown only when their setter is first called. Clicks
 * on back, title and right text all reach onClick, which hands them to the registered listeners.
 */
package com.dorrerel.fitment.weight.title;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrerel.base.utils.statusbar.StatusBarUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;

/**
 * 标题栏组件
 */

public class TitleBarView extends FrameLayout implements View.OnClickListener {

    /**
     * mTitleRightImg1 and mTitleRightImg2 stay null until setRightImg1 or setRightImg2 looks them
     * up.
     */
    public ImageView mTitleRightImg1;
    public ImageView mTitleRightImg2;
    private Context mContext;
    private TextView title_bar_title;
    private ImageView title_bar_back;
    /**
     * This stays null until a setRightTitle overload runs. setRightTitleColor, setRightTitleSize
     * and setRightTitleBold therefore need one of those overloads called first.
     */
    public TextView title_bar_right_tv;
    /**
     * Inflating with attach set to true returns the root, so this field holds this view itself;
     * right-hand children are found through it.
     */
    private View mView;
    private TextView rightTitle;

    private OnBackListener onBackListener;
    private View.OnClickListener onRightClickListener;
    private OnTitleClickListener onTitleClickListener;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        // The layout is inflated first because setTitleByAttr writes into its views.
        initView();
        setTitleByAttr(typedArray);
        typedArray.recycle();
        // This white fill comes after initView, so the setViewBg check made during construction
        // does not see it.
        setBackgroundColor(Color.WHITE);
    }

    public String getTitle() {
        return title_bar_title.getText().toString();
    }

    public TitleBarView setRightTitleColor(int color) {
        // color is a colour resource id that getResources resolves, not a packed ARGB value.
        title_bar_right_tv.setTextColor(this.getResources().getColor(color));
        return this;
    }

    public TitleBarView setRightTitleSize(int size) {
        title_bar_right_tv.setTextSize(size);
        return this;
    }

    public TitleBarView setRightTitleBold() {
        title_bar_right_tv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
        return this;
    }

    /**
     * 通过布局属性设定Title
     */
    private void setTitleByAttr(TypedArray typedArray) {
        if (typedArray != null) {
            // Index 1 of the TitleBarView styleable holds the title and index 0 the right-hand
            // text. A null title still passes through setTitle, so the status bar setup still
            // runs.
            String title = typedArray.getString(1);
            setTitle(title);
            String rightTitle = typedArray.getString(0);
            // When the attribute is empty, the right text view is never looked up and
            // title_bar_right_tv stays null.
            if (StringUtil.isNotEmpty(rightTitle)) {
                setRightTitle(rightTitle);
            }
        }
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = layoutInflater.inflate(R.layout.common_title_bar, this, true);
        title_bar_back = mView.findViewById(R.id.title_bar_back);
        title_bar_back.setOnClickListener(this);
        title_bar_title = mView.findViewById(R.id.title_bar_title);
        title_bar_title.setOnClickListener(this);
        setViewBg();
    }

    //已设置背景时，内部布局透明并隐藏分割线
    private void setViewBg() {
        // During construction this sees only a background given in XML. setBgColor calls it again
        // after it sets a colour.
        if (getBackground() != null) {
            findViewById(R.id.base_titlebar_layout).setBackgroundColor(Color.TRANSPARENT);
            findViewById(R.id.title_line).setVisibility(View.GONE);
        }
    }

    /**
     * This changes only the text; unlike setTitle(String), it leaves the status bar untouched, and
     * replaceTitle behaves the same way.
     */
    public TitleBarView setTitleText(String title) {
        title_bar_title.setText(title);
        return this;
    }

    public TitleBarView setTitle(String title) {
        return setTitle(title, true);
    }

    public TitleBarView setTitle(String title, boolean initStatusBar) {
        title_bar_title.setText(title);
        //initStatusBar 为false时表示不适用公用，根据页面进行定制
        if (initStatusBar) {
            initStateBar();
        }
        return this;
    }

    public TitleBarView replaceTitle(String title) {
        title_bar_title.setText(title);
        return this;
    }

    public TitleBarView hideTitle() {
        // INVISIBLE keeps the title's space in the layout, so neighbouring views do not shift.
        title_bar_title.setVisibility(View.INVISIBLE);
        return this;
    }

    public TitleBarView setRightTitle(String text) {
        return setRightTitle(text, null);
    }

    public TitleBarView setRightTitle(String text, TextAdapter adapter) {
        title_bar_right_tv = mView.findViewById(R.id.title_bar_right_tv);
        title_bar_right_tv.setText(text);
        title_bar_right_tv.setVisibility(View.VISIBLE);
        title_bar_right_tv.setOnClickListener(this);
        // The adapter runs after text, visibility and listener are set, so it can override any of
        // them, for example colour or size.
        if (adapter != null) adapter.setRight(title_bar_right_tv);
        return this;
    }

    /**
     * Nothing here writes text, so the adapter has to supply it.
     */
    public TitleBarView setRightTitle(TextAdapter adapter) {
        title_bar_right_tv = mView.findViewById(R.id.title_bar_right_tv);
        title_bar_right_tv.setVisibility(View.VISIBLE);
        title_bar_right_tv.setOnClickListener(this);
        if (adapter != null) adapter.setRight(title_bar_right_tv);
        return this;
    }

    public TitleBarView setRightImg1(int resId) {
        mTitleRightImg1 = mView.findViewById(R.id.title_bar_right_iv);
        setImg(mTitleRightImg1, resId);
        return this;
    }

    public TitleBarView setRightImg2(int resId) {
        mTitleRightImg2 = mView.findViewById(R.id.title_bar_right_iv_2);
        setImg(mTitleRightImg2, resId);
        return this;
    }

    /**
     * Both right images share this step: it makes the image visible, sets the drawable and routes
     * the image's clicks to onClick.
     */
    private void setImg(ImageView imageView, int resId) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(resId);
        imageView.setOnClickListener(this);
    }

    /**
     * 状态栏沉浸初始化，添加statusbar的高度
     */
    public TitleBarView initStateBar() {
        if (mContext instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) mContext;
            StatusBarUtil.immersive(activity);
            StatusBarUtil.darkMode(activity, true);
        }
        // The padding is applied for any context, while the styling above needs an activity
        // window.
        StatusBarUtil.setPaddingSmart(mContext, mView);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                backEvent(v);
                break;
            case R.id.title_bar_right_tv:
                if (onRightClickListener != null)
                    onRightClickListener.onClick(v);
                break;
            case R.id.title_bar_title:
                if (onTitleClickListener != null)
                    onTitleClickListener.OnTitleClick(v);
                break;
        }
    }

    private void backEvent(View v) {
        // finish() is requested before onBackListener is told, so the listener runs in addition to
        // closing the activity, not in place of it.
        if (mContext instanceof AppCompatActivity) {
            ((AppCompatActivity) mContext).finish();
        }
        if (onBackListener != null) onBackListener.onBack(v);
    }

    public TitleBarView setTextColor(int color) {
        title_bar_title.setTextColor(color);
        return this;
    }

    public TitleBarView setBgColor(int color) {
        // The colour goes on this outer view; setViewBg then makes the inner layout transparent
        // and hides the divider so that colour shows through.
        super.setBackgroundColor(color);
        setViewBg();
        return this;
    }

    //设置左边iv图标
    public TitleBarView setBackIcon(int id) {
        title_bar_back.setImageResource(id);
        return this;
    }

    //隐藏左边返回按钮
    public void hideLeftImg() {
        // GONE frees the arrow's space, unlike hideTitle, which keeps the title's space.
        title_bar_back.setVisibility(View.GONE);
    }



    /**
     * 返回的事件的自定义处理
     */
    public TitleBarView setOnBackListener(OnBackListener listener) {
        onBackListener = listener;
        return this;
    }

    public TitleBarView setOnRightClickListener(View.OnClickListener listener) {
        this.onRightClickListener = listener;
        return this;
    }

    public TitleBarView setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.onTitleClickListener = onTitleClickListener;
        return this;
    }

    /**
     * set right title style
     */
    public interface TextAdapter {
        void setRight(TextView text);
    }

    public interface OnBackListener {
        void onBack(View view);
    }

    public interface OnTitleClickListener {
        void OnTitleClick(View view);
    }
}
