/*
 * Shows picked or remote images in a square-cell grid with a trailing add placeholder, and opens a
 * picture picker to add more. Callers configure it through chained setters and must call build(),
 * which creates the picker model, applies crop settings and adds the first placeholder; selection
 * refuses to run before that. Picked media go straight into the grid, or, after needUpload(),
 * through UploadImgUtils and back as items carrying the returned file path. The adapter list keeps
 * images first and the placeholder at the end, which getMaxNum and removeEmpty rely on.
 */
package com.dorrerel.fitment.weight.imgselector;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.bigphoto.BigPhotoUtil;
import com.dorrerel.base.utils.log.LogUtil;
import com.dorrerel.base.utils.picker.PictureSelectorUtils;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.bean.UploadImgBean;
import com.dorrerel.fitment.utils.upload.UploadImgUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectorView extends FrameLayout {
    private Context mContext;
    /**
     * Indexed by the scale-type attribute, default 6, which is CENTER_CROP; a negative value
     * leaves the layout's own scale type.
     */
    private static final ImageView.ScaleType[] sScaleTypeArray = {
            ImageView.ScaleType.MATRIX,
            ImageView.ScaleType.FIT_XY,
            ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.FIT_END,
            ImageView.ScaleType.CENTER,
            ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.CENTER_INSIDE
    };
    private int scaleTypeIndex;

    private RecyclerView mRecyclerView;
    private CommonRvAdapter<ImageSelectorItem> mAdapter;
    //cut
    private int widthRatio = 1;
    private int heightRatio = 1;

    private int defaultImgId = R.mipmap.default_add_img;
    private int maxNum = 1;
    private int itemCount = 3;
    private boolean isNeedUpload = false;
    /**
     * Gap between cells, subtracted as pixels in onMeasure.
     */
    private int itemSpecDp = 12;
    private UploadImgUtils uploadImgUtils;
    private PictureSelectionModel pictureSelectionModel;
    private OnUploadListener onUploadListener;

    /**
     * Shared by every cell; onMeasure replaces it with a square size, used by cells bound
     * afterwards.
     */
    private ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private boolean isNeedCut = false;

    /**
     * Set only by build(); checkBuild blocks the picker until then.
     */
    private boolean isBuild = false;
    private boolean readOnly = false;

    public interface OnUploadListener {
        void onUpload(List<LocalMedia> images);
    }

    public ImageSelectorView(Context context) {
        this(context, null);
    }

    public ImageSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.ImageSelectorView);
        // Attribute indices: 0 is the default image, 1 is read-only, 2 is the scale type.
        scaleTypeIndex = typedArray.getInt(2, 6);
        defaultImgId = typedArray.getResourceId(0,R.mipmap.default_add_img);
        readOnly = typedArray.getBoolean(1,false);
        typedArray.recycle();

        init();
    }

    /**
     * The RecyclerView is the only child and fills the frame; the adapter inflates
     * view_selector_image for each cell.
     */
    private void init() {
        mRecyclerView = new RecyclerView(mContext);
        mRecyclerView.setBackground(null);
        addView(mRecyclerView);

        mAdapter = new CommonRvAdapter<ImageSelectorItem>(mContext, R.layout.view_selector_image) {
            @Override
            protected void convert(CommonViewHolder holder, ImageSelectorItem item) {
                if (scaleTypeIndex >= 0) {
                    ImageView imageView = (ImageView) holder.getView(R.id.view_selector_image_iv);
                    imageView.setScaleType(sScaleTypeArray[scaleTypeIndex]);
                }

                // The delete icon shows only on real images in an editable grid; both the icon and
                // the whole cell report clicks to the child click listener below.
                holder.setLayoutParams(R.id.view_selector_image_layout, mLayoutParams)
                        .loadImage(mContext,item.getShowImg(), R.id.view_selector_image_iv, defaultImgId)
                        .addOnClickListener(R.id.view_selector_image_del, R.id.view_selector_image_layout)
                        .setVisible(R.id.view_selector_image_del, !readOnly && !item.isAdd());
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // The column count is set here at construction. Calling itemCount() later updates both
        // the span count and the cell width computed in onMeasure.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, itemCount));

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Delete removes the tapped cell; a tap elsewhere opens the picker on the
                // placeholder, and opens the viewer at that position on an image.
                ImageSelectorItem item = mAdapter.getDataByPosition(position);
                if (view.getId() == R.id.view_selector_image_del) {
                    removeItem(position);
                } else {
                    // 判断是不是添加按钮
                    if (item.isAdd()) {
                        selectorImage();
                    } else {
                        showBigPhoto(position);
                    }
                }
            }
        });

    }

    /**
     * 查看大图
     */
    private void showBigPhoto(int position) {
        List<ImageSelectorItem> data = mAdapter.getAllData();
        ArrayList<String> imgList = new ArrayList<>();
        for (ImageSelectorItem item : data) {
            String showImg = item.getShowImg();
            // The placeholder's show path is empty and is skipped; because it sits last, image
            // positions still match adapter positions.
            if (StringUtil.isNotEmpty(showImg)){
                imgList.add(showImg);
            }
        }
        BigPhotoUtil.showBigPhoto(mContext,imgList,position);
    }

    /**
     * 选择图片
     */
    private void selectorImage() {
        if (checkBuild()){
            return;
        }
        // Lets the user pick between 1 and the remaining capacity; the result goes to the upload
        // listener when needUpload() was set, otherwise each item is added directly.
        pictureSelectionModel.minSelectNum(1)
                .maxSelectNum(getMaxNum())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (isNeedUpload){
                            if (onUploadListener != null){
                                onUploadListener.onUpload(result);
                            }
                        }else{
                            for (LocalMedia localMedia : result) {
                                addNewItem(new ImageSelectorItem(localMedia));
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     *获取最大添加图片数
     */
    private int getMaxNum() {
        // The +1 allows for the trailing placeholder. Example: maxNum 3 with one image and the
        // placeholder gives 3 - 2 + 1 = 2 more; negative results become 0.
        int num = maxNum - mAdapter.getItemCount() + 1;
        return num < 0 ? 0 : num;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cell side = (width - gap × (columns - 1)) / columns; with 360 px and 3 columns that is
        // (360 - 24) / 3 = 112.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取宽度
        int width = getMeasuredWidth();
        //获取间距
        int spaceWidth = itemSpecDp;
        int specWidth = spaceWidth * (itemCount - 1);
        //计算每个item的宽度
        int itemWidth = (width - specWidth) / itemCount;
        //修改满足正方形显示
        mLayoutParams = new ViewGroup.LayoutParams(itemWidth, itemWidth);
    }

    /**
     *构建组件
     */
    public ImageSelectorView build(){
        isBuild = true;
        // needCut() and ratio() are read here, so they only take effect when called before
        // build().
        pictureSelectionModel = PictureSelectorUtils.create(mContext);
        if (isNeedCut){
            pictureSelectionModel.enableCrop(true)
                    .withAspectRatio(widthRatio, heightRatio);
        }

        // Skipped in read-only mode, so readOnly() must also come before build() to suppress the
        // placeholder.
        addEmptyData();

        post(()->mAdapter.notifyDataSetChanged());

        // Installs an internal upload listener, replacing any set earlier with
        // setOnUploadListener(); a caller's own listener must be set after build().
        setUploadListener();
        return this;
    }

    /**
     * 添加空图片
     */
    private void addEmptyData(){
        if (!readOnly){
            ImageSelectorItem emptyItem = new ImageSelectorItem();
            mAdapter.addData(emptyItem);
        }
    }

    private void setUploadListener() {
        //设置上传监听
        uploadImgUtils = new UploadImgUtils();
        uploadImgUtils.setOnUploadListener(new UploadImgUtils.OnUploadListener() {
            @Override
            public void onSuccess(UploadImgBean uploadImgBean, LocalMedia localMedia) {
                // A successful upload becomes an item holding both the local media and the
                // returned file path; a null result is dropped.
                if (uploadImgBean != null){
                    ImageSelectorItem item = new ImageSelectorItem();
                    item.setLocalMedia(localMedia);
                    item.setAdd(false);
                    item.setUrlPath(uploadImgBean.getFilepath());

                    addNewItem(item);
                }
            }
        });
        setOnUploadListener(new OnUploadListener() {
            @Override
            public void onUpload(List<LocalMedia> images) {
                uploadImages(images);
            }
        });
    }

    private void uploadImages(List<LocalMedia> images){
        if(StringUtil.isListEmpty(images)){
            return;
        }

        // Each image is uploaded on its own, and each success adds its own grid item.
        for (int i = 0; i < images.size(); i++) {
            uploadImgUtils.upload(images.get(i));
        }
    }

    public PictureSelectionModel getPictureSelectionModel() {
        return pictureSelectionModel;
    }

    /**
     * 检查是否构建成功
     */
    private boolean checkBuild(){
        // Both failures only log and make selectorImage return without opening the picker.
        if (!isBuild){
            LogUtil.e("请调用build()方法初始化图片选择器属性，在这之前可以设置PictureSelectionModel的属性！");
            return true;
        }

        if (isNeedUpload && onUploadListener == null){
            LogUtil.e("请实现图片上传监听进行上传图片操作,上传完成调用addUrl()添加网络图片！");
            return true;
        }

        return false;
    }

    // ========================================================================图片选择器的属性

    /**
     * 允许裁剪，默认等比例
     */
    public ImageSelectorView needCut(){
        this.isNeedCut = true;
        return this;
    }
    /**
     * 设置裁剪比例
     */
    public ImageSelectorView ratio(int widthRatio, int heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        return this;
    }

    /**
     * 设置默认图片ID，默认是 default_add_img
     */
    public ImageSelectorView defaultImgId(int defaultImgId) {
        this.defaultImgId = defaultImgId;
        return this;
    }

    /**
     * 最大上传图片数量
     * 默认为1，如果为0，清空所有图片 （此时要禁用该控件可以直接隐藏）
     */
    public ImageSelectorView maxNum(int maxNum) {
        this.maxNum = maxNum;

        // Zero clears every cell, placeholder included; other values only change the capacity used
        // for later additions.
        if (maxNum == 0 && mAdapter != null){
            mAdapter.clearData();
        }

        return this;
    }

    /**
     * 需要上传到服务器，默认只显示
     */
    public ImageSelectorView needUpload() {
        this.isNeedUpload = true;
        return this;
    }

    /**
     * 每行显示的数量
     */
    public ImageSelectorView itemCount(int itemCount) {
        this.itemCount = itemCount;
        if (mRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) mRecyclerView.getLayoutManager()).setSpanCount(itemCount);
        }
        return this;
    }

    /**
     * 外部直接添加图片地址，无需上传，直接显示
     */
    public ImageSelectorView addUrl(String imgPath) {
        // A URL-only item is shown as it is and reported by getUploadImages, with no upload.
        ImageSelectorItem item = new ImageSelectorItem(imgPath);
        addNewItem(item);
        return this;
    }

    public ImageSelectorView readOnly(){
        readOnly(true);
        return this;
    }

    public ImageSelectorView readOnly(boolean read) {
        this.readOnly = read;
        // Read-only swaps the default image to the gray one; turning it off again leaves that
        // image in place.
        if (readOnly){
            //如果是只读图片，则需要修改默认图
            defaultImgId = R.mipmap.default_gray_img;
        }
        return this;
    }

    /**
     * 添加不需要上传的图片地址
     */
    public ImageSelectorView addUrlList(List<String> imgPathList){
        if (StringUtil.isListEmpty(imgPathList)){
            return this;
        }

        // Each URL goes through addNewItem, so the placeholder moves to the end after each one and
        // is dropped once capacity is reached.
        for (String imgPath : imgPathList) {
            ImageSelectorItem item = new ImageSelectorItem(imgPath);
            addNewItem(item);
        }

        return this;
    }

    /**
     * 添加图片
     */
    private void addNewItem(ImageSelectorItem item){
        // Removes the trailing add placeholder if one is present.
        removeEmpty();
        mAdapter.addData(item);

        //判断是否继续添加图片
        if ((getMaxNum() - 1) > 0 && !readOnly) {
            addEmptyData();
        }
    }

    /**
     * 移除空添加图片
     */
    private void removeEmpty(){
        // Only the last position is checked, relying on placeholders being appended at the end.
        int last = mAdapter.getItemCount() - 1;
        if (!readOnly && last >= 0 && mAdapter.getDataByPosition(last).isAdd()){
            mAdapter.remove(last);
        }
    }

    /**
     * 移除图片（用户主动）
     */
    private void removeItem(int position){
        // After a delete there is room again, so the placeholder is restored if none remains.
        mAdapter.remove(position);
        //判断是否需要添加添加按钮
        judgeIsAddAddBtn();
    }

    /**
     * 判断是否添加添加按钮
     */
    public void judgeIsAddAddBtn() {
        // Scans all items rather than just the last, adding one placeholder at the end only when
        // none exists and the view is editable.
        List<ImageSelectorItem> allData = mAdapter.getAllData();
        boolean isAddBtn = true;
        for (ImageSelectorItem item : allData) {
            if (item.isAdd()){
                isAddBtn = false;
            }
        }

        if (isAddBtn){
            addEmptyData();
        }
    }

    /**
     *获取已选图片
     */
    public List<LocalMedia> getSelectorImage(){
        // Items added by URL have no LocalMedia, so they contribute null entries.
        List<LocalMedia> list = new ArrayList<>();
        List<ImageSelectorItem> allData = mAdapter.getAllData();
        for (ImageSelectorItem item : allData) {
            if (!item.isAdd()){
                list.add(item.getLocalMedia());
            }
        }

        return list;
    }

    /**
     *获取上传后的地址
     */
    public List<String> getUploadImages(){
        // Picked items that were never uploaded contribute null, since only URLs and upload
        // results set urlPath.
        List<String> list = new ArrayList<>();
        List<ImageSelectorItem> allData = mAdapter.getAllData();
        for (ImageSelectorItem item : allData) {
            if (!item.isAdd()){
                list.add(item.getUrlPath());
            }
        }

        return list;
    }

    public ImageSelectorView setOnUploadListener(OnUploadListener onUploadListener){
        this.onUploadListener = onUploadListener;
        return this;
    }
}
