/*
 * View holder for the adapters in this package whose setters return the holder itself, so item
 * binding can be chained on one holder. Most methods look a view up by id through the base class's
 * getView, then either delegate to the base setter or act on the view directly. Added helpers load
 * images through GlideUtil, pick visibility from empty strings or non-positive numbers, and set up
 * nested RecyclerViews. Its only own state is textWatchers, which bindText uses to swap out a
 * watcher it added earlier instead of stacking another on each rebind.
 */
package com.dorrerel.base.rvadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerel.base.glide.GlideUtil;
import com.dorrerel.base.utils.assets.ResUtils;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.widgets.shadow.ShadowDrawable;

@SuppressWarnings({"unchecked", "JavaDoc"})
public class CommonViewHolder extends BaseViewHolder {
    // Keyed by view id, it holds the watcher bindText last attached to each EditText so the next
    // bind can remove it.
    private final SparseArray<TextWatcher> textWatchers = new SparseArray<>();

    public CommonViewHolder(View view) {
        super(view);
    }

    // Returns null when the list has no adapter or one of another type; a view that is not a
    // RecyclerView fails with ClassCastException at this assignment.
    public CommonRvAdapter getAdapter(int viewId) {
        RecyclerView rv = getView(viewId);
        RecyclerView.Adapter adapter = rv.getAdapter();
        if (adapter instanceof CommonRvAdapter) {
            return (CommonRvAdapter) adapter;
        }
        return null;
    }

    @Deprecated
    public CommonViewHolder setShadowDrawable(int viewId, int shadow, int color, int shadowRadius, int cornersRadius, int offsetX, int offsetY) {
        ShadowDrawable.setShadowDrawable(getView(viewId), shadow, color, shadowRadius, cornersRadius, offsetX, offsetY);
        return this;
    }

    /**
     * 切换选择模式
     */
    public CommonViewHolder setSelected(int viewId, boolean selected) {
        // The selected state is what state-list drawables and colors read, so this switches a view
        // between its normal and selected looks.
        View view = getView(viewId);
        view.setSelected(selected);
        return this;
    }

    public CommonViewHolder loadMasterImage(Context context, Object url, int viewId) {
        // A null url becomes an empty string before it reaches GlideUtil, in this and each other
        // load method here.
        if (url == null) {
            url = "";
        }
        ImageView imageView = getView(viewId);
        // Calls GlideUtil.loadImg for the full image, while the loadImage overloads call the
        // thumbnail variants.
        GlideUtil.loadImg(context, url, imageView);
        return this;
    }

    /**
     * 缩略图
     */
    public CommonViewHolder loadImage(Context context, Object url, int viewId) {
        if (url == null) {
            url = "";
        }
        ImageView imageView = getView(viewId);
        GlideUtil.loadImgThumbnail(context, url, imageView);
        return this;
    }

    public CommonViewHolder loadImage(Context context, Object url, int viewId, RequestListener<Drawable> listener) {
        if (url == null) {
            url = "";
        }
        ImageView imageView = getView(viewId);
        GlideUtil.loadImgThumbnail(context, url, imageView, listener);
        return this;
    }

    /**
     * 缩略图  不需要默认图
     */
    public CommonViewHolder loadImageNotDefault(Context context, Object url, int viewId) {
        if (url == null) {
            url = "";
        }
        ImageView imageView = getView(viewId);
        GlideUtil.loadImgNotDefault(context, url, imageView);
        return this;
    }

    /**
     * 加载图片   主大图
     */
    public CommonViewHolder loadMasterImage(Context context, Object url, int viewId, RequestListener<Drawable> listener) {
        if (url == null) {
            url = "";
        }
        ImageView imageView = getView(viewId);
        GlideUtil.loadImg(context, url, imageView, listener);
        return this;
    }

    public CommonViewHolder loadImage(Context context, Object url, int viewId, int placeholder, int error) {
        if (url == null) {
            url = "";
        }
        ImageView imageView = getView(viewId);
        GlideUtil.loadImgThumbnail(context, url, imageView, error);
        return this;
    }

    public CommonViewHolder loadImage(Context context, Object url, int viewId, int error) {
        if (url == null) {
            url = "";
        }
        ImageView imageView = getView(viewId);

        GlideUtil.loadImgThumbnail(context, url, imageView, error);
        return this;
    }

    public CommonViewHolder loadImage(Context context, Object url, int viewId, int error, RequestListener<Drawable> listener) {
        if (url == null) {
            url = "";
        }
        ImageView imageView = getView(viewId);
        GlideUtil.loadImgThumbnail(context, url, imageView, error, listener);
        return this;
    }

    public CommonViewHolder setLayoutParams(int viewId, ViewGroup.LayoutParams layoutParams) {
        View view = super.getView(viewId);
        view.setLayoutParams(layoutParams);
        return this;
    }

    public CommonViewHolder setPadding(int viewId, int left, int top, int right, int bottom) {
        View view = super.getView(viewId);
        view.setPadding(left, top, right, bottom);
        return this;
    }

    public CommonViewHolder setTextBold(int viewId, boolean isBold) {
        TextView tv = super.getView(viewId);
        // defaultFromStyle returns the platform default typeface in that style, so any custom font
        // set on the view is replaced.
        tv.setTypeface(Typeface.defaultFromStyle(isBold ? Typeface.BOLD : Typeface.NORMAL));
        return this;
    }

    // Overrides narrow the base's return type to CommonViewHolder, so a chain keeps access to the
    // methods added here; the same holds for each override below.
    @Override
    public CommonViewHolder setText(int viewId, CharSequence value) {
        super.setText(viewId, value);
        return this;
    }

    public CommonViewHolder setTextSize(int viewId, int size) {
        TextView tv = super.getView(viewId);
        // TextView.setTextSize(float) reads the number as scaled sp, so 14 gives 14sp text.
        tv.setTextSize(size);
        return this;
    }

    public CommonViewHolder setText(int viewId, String value, String format) {
        // value is the only argument to format, so format may use one %s; "%s km" with "5" shows
        // "5 km", while a second specifier throws MissingFormatArgumentException.
        super.setText(viewId, String.format(format, value));
        return this;
    }

    @Override
    public CommonViewHolder setText(int viewId, int strId) {
        super.setText(viewId, strId);
        return this;
    }

    @Override
    public CommonViewHolder setImageResource(int viewId, int imageResId) {
        super.setImageResource(viewId, imageResId);
        return this;
    }

    public CommonViewHolder setTextDrawableRight(int viewId, Drawable right) {
        TextView tv = super.getView(viewId);
        // setCompoundDrawables draws with the drawable's existing bounds, so a drawable whose
        // bounds were never set shows nothing; left, top and bottom drawables are cleared.
        tv.setCompoundDrawables(null, null, right, null);
        return this;
    }

    public CommonViewHolder setTextDrawableRight(int viewId, int resId) {
        TextView tv = super.getView(viewId);
        tv.setCompoundDrawables(null, null, ResUtils.getDrawable(resId), null);
        return this;
    }

    @Override
    public CommonViewHolder setBackgroundColor(int viewId, int color) {
        super.setBackgroundColor(viewId, color);
        return this;
    }

    @Override
    public CommonViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        super.setBackgroundRes(viewId, backgroundRes);
        return this;
    }

    @Override
    public CommonViewHolder setTextColor(int viewId, int textColor) {
        super.setTextColor(viewId, textColor);
        return this;
    }

    @Override
    public CommonViewHolder setImageDrawable(int viewId, Drawable drawable) {
        super.setImageDrawable(viewId, drawable);
        return this;
    }

    @Override
    public CommonViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        super.setImageBitmap(viewId, bitmap);
        return this;
    }

    @Override
    public CommonViewHolder setAlpha(int viewId, float value) {
        super.setAlpha(viewId, value);
        return this;
    }

    // In the base, true makes the view VISIBLE and false makes it GONE, releasing its space in the
    // layout.
    @Override
    public CommonViewHolder setGone(int viewId, boolean visible) {
        super.setGone(viewId, visible);
        return this;
    }

    @Override
    public CommonViewHolder setVisible(int viewId, boolean visible) {
        // In the base, false makes the view INVISIBLE, so it keeps its space.
        super.setVisible(viewId, visible);
        return this;
    }

    // Takes a View constant such as View.GONE directly, for callers that hold a visibility value
    // rather than a flag.
    public CommonViewHolder setVisible(int viewId, int value) {
        getView(viewId).setVisibility(value);
        return this;
    }

    @Override
    public CommonViewHolder linkify(int viewId) {
        super.linkify(viewId);
        return this;
    }

    @Override
    public CommonViewHolder setTypeface(int viewId, Typeface typeface) {
        super.setTypeface(viewId, typeface);
        return this;
    }

    @Override
    public CommonViewHolder setTypeface(Typeface typeface, int... viewIds) {
        super.setTypeface(typeface, viewIds);
        return this;
    }

    @Override
    public CommonViewHolder setProgress(int viewId, int progress) {
        super.setProgress(viewId, progress);
        return this;
    }

    @Override
    public CommonViewHolder setProgress(int viewId, int progress, int max) {
        super.setProgress(viewId, progress, max);
        return this;
    }

    @Override
    public CommonViewHolder setMax(int viewId, int max) {
        super.setMax(viewId, max);
        return this;
    }

    @Override
    public CommonViewHolder setRating(int viewId, float rating) {
        super.setRating(viewId, rating);
        return this;
    }

    @Override
    public CommonViewHolder setRating(int viewId, float rating, int max) {
        super.setRating(viewId, rating, max);
        return this;
    }

    @Override
    @Deprecated
    public CommonViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        super.setOnClickListener(viewId, listener);
        return this;
    }

    @Override
    public CommonViewHolder addOnClickListener(int... viewIds) {
        super.addOnClickListener(viewIds);
        return this;
    }

    @Override
    public CommonViewHolder setNestView(int... viewIds) {
        super.setNestView(viewIds);
        return this;
    }

    @Override
    public CommonViewHolder addOnLongClickListener(int... viewIds) {
        super.addOnLongClickListener(viewIds);
        return this;
    }

    @Override
    @Deprecated
    public CommonViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
        super.setOnTouchListener(viewId, listener);
        return this;
    }

    @Override
    @Deprecated
    public CommonViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        super.setOnLongClickListener(viewId, listener);
        return this;
    }

    @Override
    @Deprecated
    public CommonViewHolder setOnItemClickListener(int viewId, AdapterView.OnItemClickListener listener) {
        super.setOnItemClickListener(viewId, listener);
        return this;
    }

    @Override
    public CommonViewHolder setOnItemLongClickListener(int viewId, AdapterView.OnItemLongClickListener listener) {
        super.setOnItemLongClickListener(viewId, listener);
        return this;
    }

    @Override
    public CommonViewHolder setOnItemSelectedClickListener(int viewId, AdapterView.OnItemSelectedListener listener) {
        super.setOnItemSelectedClickListener(viewId, listener);
        return this;
    }

    @Override
    public CommonViewHolder setOnCheckedChangeListener(int viewId, CompoundButton.OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(viewId, listener);
        return this;
    }

    @Override
    public CommonViewHolder setTag(int viewId, Object tag) {
        super.setTag(viewId, tag);
        return this;
    }

    @Override
    public CommonViewHolder setTag(int viewId, int key, Object tag) {
        super.setTag(viewId, key, tag);
        return this;
    }

    @Override
    public CommonViewHolder setChecked(int viewId, boolean checked) {
        super.setChecked(viewId, checked);
        return this;
    }

    @Override
    public CommonViewHolder setEnabled(int viewId, boolean enabled) {
        super.setEnabled(viewId, enabled);
        return this;
    }

    @Override
    public CommonViewHolder setAdapter(int viewId, Adapter adapter) {
        super.setAdapter(viewId, adapter);
        return this;
    }

    @Override
    public CommonViewHolder setAdapter(BaseQuickAdapter adapter) {
        super.setAdapter(adapter);
        return this;
    }

    public CommonViewHolder setAdapter(int viewId, CommonRvAdapter adapter, RecyclerView.LayoutManager layout) {
        // The layout manager is set before the adapter, so the list already has one when the
        // adapter attaches.
        RecyclerView rv = getView(viewId);
        rv.setLayoutManager(layout);
        rv.setAdapter(adapter);
        return this;
    }

    public CommonViewHolder hideEmpty(int viewId, String s) {
        // When StringUtil.isNotEmpty(s) is true the view is shown, otherwise it goes GONE; the
        // view's own content is left untouched.
        setGone(viewId, StringUtil.isNotEmpty(s));
        return this;
    }

    public CommonViewHolder setTextGoneNull(int viewId, String s) {
        TextView tv = super.getView(viewId);
        // When the view is hidden the old text stays in it, since only the visible branch writes
        // s; a recycled row keeps its previous text until shown again.
        if (StringUtil.isEmpty(s)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(s);
        }
        return this;
    }

    public CommonViewHolder setTextInvisibleNull(int viewId, String value) {
        TextView tv = super.getView(viewId);
        // The text is written before the check, so an empty value also clears old text, and
        // INVISIBLE keeps the view's space.
        tv.setText(value);
        if (StringUtil.isEmpty(value)) {
            tv.setVisibility(View.INVISIBLE);
        } else {
            tv.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public CommonViewHolder setNumShowPositive(int viewId, String format, String value) {
        TextView tv = super.getView(viewId);
        // The raw string, not the parsed number, goes to format, so format needs %s: "%.2f" would
        // throw IllegalFormatConversionException. A value of "0.5" shows, while "0" or "-1" goes
        // INVISIBLE with its old text kept.
        if (StringUtil.getDoubleThrowErr(value) > 0) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(String.format(format, value));
        } else {
            tv.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    public CommonViewHolder setTextGoneNull(int viewId, String s, String unit) {
        TextView tv = super.getView(viewId);
        if (StringUtil.isEmpty(s)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            // unit is used as the whole format pattern, so "%s kg" with "3" shows "3 kg".
            tv.setText(String.format(unit, s));
        }
        return this;
    }

    public CommonViewHolder setNumGoneEmpty(int viewId, String format, String value) {
        TextView tv = super.getView(viewId);
        // Zero counts as empty here: "0" goes GONE, and only a value above zero is shown with its
        // formatted text.
        if (StringUtil.getDoubleThrowErr(value) <= 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(String.format(format, value));
        }
        return this;
    }

    public CommonViewHolder setNumInvisibleEmpty(int viewId, String format, String value) {
        TextView tv = super.getView(viewId);
        // Formatting happens before the check, so the text is refreshed even when the view ends up
        // INVISIBLE; the same %s rule as setNumShowPositive applies.
        tv.setText(String.format(format, value));
        if (StringUtil.getDoubleThrowErr(value) <= 0) {
            tv.setVisibility(View.INVISIBLE);
        } else {
            tv.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public CommonViewHolder setLines(int viewId, int lines) {
        TextView view = super.getView(viewId);
        // setLines fixes the height at exactly that many lines even for shorter text, while
        // setMaxLines below only caps it.
        view.setLines(lines);
        return this;
    }

    public CommonViewHolder setMaxLines(int viewId, int maxLines) {
        TextView view = super.getView(viewId);
        view.setMaxLines(maxLines);
        return this;
    }

    public CommonViewHolder setFocusable(int viewId, boolean focusable) {
        View view = super.getView(viewId);
        view.setFocusable(focusable);
        return this;
    }

    public int getVisible(int viewId) {
        // Returns the raw View.VISIBLE, INVISIBLE or GONE value, which setVisible(int, int)
        // accepts back.
        return super.getView(viewId).getVisibility();
    }

    public boolean isVisibility(int viewId) {
        return super.getView(viewId).getVisibility() == View.VISIBLE;
    }

    public boolean isInVisibility(int viewId) {
        // Only INVISIBLE counts, so a GONE view makes both this and isVisibility false.
        return super.getView(viewId).getVisibility() == View.INVISIBLE;
    }

    public CommonViewHolder setBackgroundAlpha(int viewId, int alpha) {
        // mutate gives this view's background its own state, so the alpha (0 transparent to 255
        // opaque) does not spread to other views sharing that drawable; a view without a
        // background throws NullPointerException.
        super.getView(viewId).getBackground().mutate().setAlpha(alpha);
        return this;
    }

    // Each call replaces the watcher this holder added to the same view before, so binding again on
    // the same holder makes edits reach only the latest listener.
    public CommonViewHolder bindText(int viewId, OnTextChangerListener onTextChangerListener) {
        EditText editText = getView(viewId);
        // Removing first matters for recycled holders: without it, each earlier bind's listener
        // would also fire, reporting edits to items this row no longer shows.
        TextWatcher old = textWatchers.get(viewId);
        if (old != null) {
            editText.removeTextChangedListener(old);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change, including a setText call on the same EditText, and passes
                // the whole current text rather than the changed range.
                onTextChangerListener.onChanger(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Stored under the view id so the next bindText for that id finds and removes it.
        textWatchers.put(viewId, watcher);
        editText.addTextChangedListener(watcher);
        return this;
    }

    // Callback that bindText calls with the EditText's full text after each change.
    public interface OnTextChangerListener {
        void onChanger(String s);
    }

}
