/*
 * Binds each HomeProductionBean into a row showing cover image, avatar, description, request
 * label, like count and nickname. Clicks on image, description or label open work details by item
 * id, clicks on avatar or name open the personal homepage by member id, and other registered child
 * clicks go to the single external listener. Row height is scaled to the view's measured width
 * from the item's stored size, or from the loaded image when that size is zero; each such image
 * appends an SQL update line to a shared builder, logged when the last row binds.
 */
package com.dorrerel.fitment.ui.owner.home.adatper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.glide.GlideUtil;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.log.LogUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.home.bean.HomeProductionBean;

public class HomeAdapter extends CommonRvAdapter<HomeProductionBean> {

    public static final int ItemBannerType = 1;
    public static final int ItemTitleType = 2;
    public static final int ItemDataType = 3;

    /**
     * Receives clicks the switch has no case for, such as the like layout; while null, those
     * clicks are dropped.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener;
    /**
     * Shared by all rows for the adapter's whole life and only ever appended to, so each logged
     * dump repeats the earlier lines.
     */
    StringBuilder builder;

    public HomeAdapter(Context context) {
        super(context, R.layout.frg_owner_home_data_item);

        builder = new StringBuilder();

        setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeProductionBean data = getDataByPosition(position);
                switch (view.getId()) {
                    case R.id.data_imageView:
                    case R.id.tispTv:
                    case R.id.owner_home_data_type: {//数据详情
                        RouterUtils.build("/stylist/workDetails").withString("id",data.getId()).navigation();
                    }
                    break;
                    case R.id.owner_home_data_head: //头像详情
                    case R.id.owner_name_edit: {
                        RouterUtils.build("/stylist/personalHomepage").withString("id",data.getMember_id()).navigation();
                    }
                    break;
                    default:
                        if (null != onItemChildClickListener) {
                            onItemChildClickListener.onItemChildClick(adapter, view, position);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Holds one listener; a later call replaces the earlier one rather than adding to it.
     */
    public void addOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener l) {
        onItemChildClickListener = l;
    }

    @Override
    protected void convert(CommonViewHolder holder, HomeProductionBean item) {
        // Each child registered here reaches the switch in the constructor; the like layout has no
        // case there and so is passed to the external listener.
        holder.addOnClickListener(R.id.data_imageView)
                .addOnClickListener(R.id.tispTv)
                .addOnClickListener(R.id.owner_home_data_type)
                .addOnClickListener(R.id.owner_home_data_head)
                .addOnClickListener(R.id.owner_name_edit)
                .addOnClickListener(R.id.owner_data_give_like_layout)
                .setImageResource(R.id.owner_data_give_like_iv, item.isGiveLike() ? R.mipmap.give_like_heart_red : R.mipmap.give_like_heart_gray_hollow)
                .loadImage(mContext, item.getHeadpic(), R.id.owner_home_data_head, R.mipmap.default_head)
                .setText(R.id.tispTv, item.getDescription())
                .setText(R.id.owner_home_data_type, item.getReqorderStr())
                .setVisible(R.id.owner_home_data_type, StringUtil.isEmpty(item.getReqorderStr()) ? View.GONE : View.VISIBLE)
                .setText(R.id.owner_data_give_like, item.getLike_count())
                .setText(R.id.owner_name_edit, item.getNickname());

        setMasterImg(holder, item);
    }

    /**
     * Tags the view with its current item so the posted callbacks can tell whether the recycled
     * view was rebound to another item before they ran, and drop the work if so.
     */
    private void setMasterImg(CommonViewHolder mHolder, HomeProductionBean item) {
        final ImageView view = mHolder.getView(R.id.data_imageView);
        view.setTag(R.id.data_imageView, item);
        if (item.getWidth() == 0 || item.getHeight() == 0) {
            // size unknown: take it from the loaded image and collect an update statement for it
            GlideUtil.loadRoundImg(mContext, item.getMasterImg(), 2, view, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false leaves failure handling to Glide.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Posting defers the resize until the view has been laid out, so
                    // getMeasuredWidth has a value.
                    view.post(() -> {
                        if (view.getTag(R.id.data_imageView) != item) {
                            return;
                        }
                        float widthScale = drawable.getIntrinsicWidth();
                        float heightScale = drawable.getIntrinsicHeight();
                        // Height keeps the image's aspect ratio at the view's width: a 1200 by 900
                        // image in a 600-wide view gives scale 2 and height 450, while a measured
                        // width of 0 makes scale infinite and height 0.
                        float scale = widthScale / (float) view.getMeasuredWidth();
                        int height = (int) (heightScale / scale);

                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.height = height;
                        view.setLayoutParams(layoutParams);


                        builder.append("update `cd_design_sample` set `width`= " + (int) widthScale + ",`heigth`=" + (int) heightScale + " where `id` = " + item.getId() + ";" + "\n");

                        // Returning true below tells Glide the resource was handled, so the
                        // drawable has to be set here by hand.
                        view.setImageDrawable(drawable);
                        // Dumps the collected statements once the last row is bound.
                        if (mHolder.getAdapterPosition() == getItemCount() - 1) {
                            LogUtil.e(builder.toString());
                        }
                    });

                    return true;
                }
            });
        } else {
            // Known size: the height is set before loading, so the row holds its final size while
            // the image arrives; 800 by 1000 in a 400-wide view gives scale 2 and height 500.
            view.post(() -> {
                if (view.getTag(R.id.data_imageView) != item) {
                    return;
                }
                float widthScale = item.getWidth();
                float heightScale = item.getHeight();
                float scale = widthScale / (float) view.getMeasuredWidth();
                int height = (int) (heightScale / scale);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
                GlideUtil.loadRoundImg(mContext,item.getMasterImg(),2,view);

                if (mHolder.getAdapterPosition() == getItemCount() - 1) {
                    LogUtil.e(builder.toString());
                }

            });
        }
    }

}
