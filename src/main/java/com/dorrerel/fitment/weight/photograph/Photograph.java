/*
 * Compound view for picking one photo: it inflates view_photograph, applies title, info, image and
 * icon-hiding settings from XML, and wires three taps. Tapping the icon opens a single-image
 * picker with a 3:2 free-style crop. A result stores the compressed path in selectImageUrl, loads
 * it into photoImgView and swaps the icon for the clear button; clearing undoes this.
 * selectImageUrl is the state read by getSelectImageUrl and isSelectImage, and
 * OnImageSelectedListener is told of each change.
 */
package com.dorrerel.fitment.weight.photograph;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.dorrerel.base.glide.GlideUtil;
import com.dorrerel.base.utils.picker.PictureSelectorUtils;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;

import java.util.List;

public class Photograph extends ConstraintLayout {
    TextView titleTextView;
    TextView infoTextView;
    ImageView cleanImgBtn;
    ImageView photoImgView;
    ImageView icoImageView;
    ConstraintLayout root;
    String selectImageUrl;
    OnImageSelectedListener onImageSelectedListener;
    /**
     * Overridden so the listener is not attached to the layout itself; it is stored and called
     * only from taps on the icon or the photo.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        onClickListener = l;
    }
    private OnClickListener onClickListener;
    public void setOnImageSelectedListener(OnImageSelectedListener onImageSelectedListener) {
        this.onImageSelectedListener = onImageSelectedListener;
    }
    public Photograph(Context context, AttributeSet attrs) {
        super(context,attrs);
        // Inflating with this as root attaches the layout's views to this view, so the lookups
        // below search its children.
        root = (ConstraintLayout)LayoutInflater.from(context).inflate(R.layout.view_photograph,this);
        titleTextView = root.findViewById(R.id.photograph_title_TextView);
        infoTextView = root.findViewById(R.id.photograph_info_TextView);
        photoImgView = root.findViewById(R.id.photograph_photo_imgView);
        icoImageView = root.findViewById(R.id.photograph_ico);
        cleanImgBtn = root.findViewById(R.id.clean_img_btn);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Photograph);
        initView(typedArray);
        typedArray.recycle();
    }

    public void initView(TypedArray typedArray) {
        // Attributes are read by position in the Photograph styleable, so changing that
        // styleable's attribute list changes what each index reads.
        String title = typedArray.getString(3);
        String info = typedArray.getString(1);
        int defValue = -1;
        // -1 stands for no image attribute; the layout's own image stays unless a resource was
        // given.
        int resId =  typedArray.getResourceId(2, defValue);
        boolean hideIco = typedArray.getBoolean(0, false);

        if (!StringUtil.isEmpty(title)) { //当设置文字
            setTitle(title);
        }
        if (!StringUtil.isEmpty(info)) { //当设置文字
            setInfo(info);
        }
        if (hideIco) { //隐藏gone
            icoImageView.setVisibility(GONE);
        }
        if (resId != defValue) {
            photoImgView.setImageResource(resId);
        }

        icoImageView.setOnClickListener(v -> {
            // The picker allows at most one image, so only the first result is used below.
            PictureSelectorUtils.create(getContext())
                    .enableCrop(true)
                    .freeStyleCropEnabled(true)
                    .withAspectRatio(3,2)
                    .maxSelectNum(1)
                    .minSelectNum(0).forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    // An empty result leaves the current photo and selectImageUrl untouched.
                    if (StringUtil.isListEmpty(result)) {
                        return;
                    }
                    LocalMedia localMedia = result.get(0);
                    selectImageUrl = localMedia.getCompressPath();
                    GlideUtil.loadImg(getContext(),selectImageUrl,photoImgView);
                    // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
                    icoImageView.setVisibility(INVISIBLE);
                    cleanImgBtn.setVisibility(VISIBLE);
                    if (onImageSelectedListener != null) {
                        onImageSelectedListener.onImgChanger(Photograph.this);
                    }
                }
                @Override
                public void onCancel() {
                }
            });
            // Runs as soon as the picker is launched, before any image is chosen; this is the
            // Photograph, since a lambda's this is the enclosing instance.
            if (onClickListener != null) {
                onClickListener.onClick(this);
            }
        });

        photoImgView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(this);
            }
        });

        cleanImgBtn.setOnClickListener(v -> {
            // Setting the path to null makes isSelectImage false. The icon and the placeholder
            // drawable come back, and the listener is notified as on a selection.
            selectImageUrl = null;
            cleanImgBtn.setVisibility(GONE);
            icoImageView.setVisibility(VISIBLE);
            photoImgView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.shape_gray_8dp));
            if (onImageSelectedListener != null) {
                onImageSelectedListener.onImgChanger(Photograph.this);
            }
        });
    }
    //获取选中图片的本地路径
    public String getSelectImageUrl() {
        return selectImageUrl;
    }
    //是否选中了图片
    public boolean isSelectImage() {
        return StringUtil.isNotEmpty(selectImageUrl);
    }

    public void setInfo(String info) {
        infoTextView.setText(info);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public ImageView getPhotoImgView() {
        return photoImgView;
    }
    /**
     * Unlike the XML flag, which can only hide the icon, this can show it again; hiding uses GONE,
     * which frees its space.
     */
    public void setIconVisibility(boolean visible){
        icoImageView.setVisibility(visible?VISIBLE:GONE);
    }
    public interface OnImageSelectedListener{
        void onImgChanger(Photograph photograph);
    }
}
