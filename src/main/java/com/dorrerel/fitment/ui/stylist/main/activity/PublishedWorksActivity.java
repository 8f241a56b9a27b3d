/*
 * Lets the user write a description, pick up to four images, and publish them as a work for the
 * project whose id arrives in the intent. Publishing checks both inputs first. It then uploads the
 * chosen images one at a time through UploadImgUtils, with each success starting the next upload.
 * After the last upload, it sends the presenter the description, the uploaded paths joined with
 * "|", the first image's height and width, and the project id. On success it posts a
 * StylistHomeRefreshEvent with the returned key and closes; errors show a toast and dismiss the
 * loading dialog.
 */
package com.dorrerel.fitment.ui.stylist.main.activity;

import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.bean.CommonBean;
import com.dorrerel.fitment.common.bean.UploadImgBean;
import com.dorrerel.fitment.ui.stylist.event.StylistHomeRefreshEvent;
import com.dorrerel.fitment.ui.stylist.main.mvp.contract.IPublishedWorksContract;
import com.dorrerel.fitment.ui.stylist.main.mvp.presenter.PublishedWorksPresenter;
import com.dorrerel.fitment.utils.upload.UploadImgUtils;
import com.dorrerel.fitment.weight.imgselector.ImageSelectorView;
import com.dorrerel.fitment.weight.title.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布作品
 *
 */
public class PublishedWorksActivity extends BaseActivity<PublishedWorksPresenter> implements IPublishedWorksContract.View {

    @BindView(R.id.published_works_isv)
    ImageSelectorView mImageSelector;
    @BindView(R.id.common_title_bar_view)
    TitleBarView mTitleView;
    @BindView(R.id.published_works_content)
    EditText publishedWorksContent;

    @Autowired(name = "id")
    String mProjectId;//项目的id


    private UploadImgUtils uploadImgUtils;
    /**
     * width and height hold the first selected image's size, read when the first upload succeeds.
     */
    private int width = 0;
    private int height;
    /**
     * Position in the selected list of the image currently uploading; publish resets it to 0.
     */
    private int index = 0;


    @Override
    public PublishedWorksPresenter initPresenter() {
        return new PublishedWorksPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_published_works;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initView() {
        mTitleView
                .setRightTitle("发布", view -> {
                    view.setText("发布");
                    view.setTextColor(-1);
                    view.setBackgroundResource(R.drawable.shape_green3_2dp);
                })
                .setOnRightClickListener(v -> publish());

        mImageSelector.maxNum(4)
                .build();
    }

    // 发布：逐张上传图片，全部上传完成后提交作品
    private void publish() {
        String content = getText(publishedWorksContent);
        if (StringUtil.isEmpty(content)) {
            showToast("描述一下您的作品吧！");
            return;
        }
        List<LocalMedia> selectorImage = mImageSelector.getSelectorImage();
        if (StringUtil.isListEmpty(selectorImage)) {
            showToast("请至少上传一张图片！");
            return;
        }

        // Each publish starts from the first image with a fresh path list and a new uploader, so
        // paths from an earlier attempt are not carried over.
        index = 0;
        showNowLoadingDialog(getString(R.string.uploading));
        List<String> netImgList = new ArrayList<>();
        uploadImgUtils = new UploadImgUtils();
        uploadImgUtils.setOnUploadListener(new UploadImgUtils.OnUploadListener() {
            @Override
            public void onSuccess(UploadImgBean url, LocalMedia img) {
               // The size is taken from the first image's local media, not from the upload reply.
               if(index==0){
                   width=selectorImage.get(index).getWidth();
                   height=selectorImage.get(index).getHeight();
               }
                netImgList.add(url.getFilepath());
                // With three images, uploads run for index 0, 1 and 2. Only the reply at index 2
                // submits the work, for example with paths "a|b|c"; earlier replies advance index
                // and upload the next image.
                if(index==selectorImage.size()-1){
                    StringBuilder imgs=new StringBuilder();
                    for (String localImg : netImgList) {
                        // The separator goes only between paths, so a single image gives a string
                        // with no "|".
                        if (imgs.length() > 0) {
                            imgs.append("|");
                        }
                        imgs.append(localImg);
                    }
                    // Height is passed before width here.
                    getPresenter().publishWorksSuc(content, imgs.toString(), String.valueOf(height), String.valueOf(width),mProjectId);
                }
                else if(index < selectorImage.size()-1 ) {
                    index++;
                    uploadImgUtils.upload(selectorImage.get(index));
                }
            }

        });
        // Starts the chain with the first image; every later upload is started from onSuccess.
        uploadImgUtils.upload(selectorImage.get(index));
    }


    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        dismissLoadingDialog();
    }

    @Override
    public void publishWorksSuc(CommonBean bean) {
        showToast("发布成功！");
        EventBusUtils.post(new StylistHomeRefreshEvent(bean.getKey()));
        finish();
    }
}
