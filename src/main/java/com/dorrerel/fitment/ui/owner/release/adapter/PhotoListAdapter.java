/*
 * Fills the release screen's photo tiles in a FlowTagLayout from OwnerReleasePhotoItem entries,
 * using the inflated item view itself as the holder. convert draws either the add tile or a picked
 * photo. Taps on the tile and on its delete button go to one listener, which tells them apart by
 * view id.
 */
package com.dorrerel.fitment.ui.owner.release.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dorrerel.base.glide.GlideUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.release.bean.OwnerReleasePhotoItem;
import com.dorrerel.fitment.weight.taglayout.BaseTagAdapter;

/**
 * 发布需求的图片列表：类型10是添加按钮，类型20是已选图片（带删除按钮）。
 */
public class PhotoListAdapter extends BaseTagAdapter<OwnerReleasePhotoItem, View> {
    /**
     * Only this type is tested, so every other type is drawn as a picked photo with a visible
     * delete button.
     */
    private static final int TYPE_ADD = 10;
    private OnItemClickListener onItemClickListener;

    public PhotoListAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_owner_release_photo;
    }

    @Override
    protected View newViewHolder(View baseView) {
        return baseView;
    }

    @Override
    protected void convert(View holder, OwnerReleasePhotoItem item, int position) {
        ImageView photo = holder.findViewById(R.id.photo_iv);
        View deleteBtn = holder.findViewById(R.id.delete_btn);
        if (item.getType() == TYPE_ADD) {
            // The add tile shows a fixed image and hides the delete button, so it cannot be
            // removed.
            photo.setImageResource(R.mipmap.default_add_img);
            deleteBtn.setVisibility(View.GONE);
        } else {
            GlideUtil.loadImg(mContext, item.getPath(), photo);
            deleteBtn.setVisibility(View.VISIBLE);
        }
        // The listener is read at tap time, so one set after binding still applies, and a null
        // listener ignores taps; v.getId() is R.id.delete_btn when delete was pressed.
        View.OnClickListener listener = v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, v.getId(), position);
            }
        };
        holder.setOnClickListener(listener);
        deleteBtn.setOnClickListener(listener);
    }

    public interface OnItemClickListener {
        /**
         * @param id 被点击控件的id，点删除按钮时为R.id.delete_btn
         */
        void onItemClick(OwnerReleasePhotoItem item, int id, int position);
    }
}
