/*
 * Holds one goods item's review input: text, photo list, product and logistics scores that start
 * at 5, the order goods it belongs to, and an index that sets its sort order. The uploaded picture
 * string is read on demand from an attached ImageSelectorView rather than stored here.
 */
package com.dorrerel.fitment.ui.evaluate.bean;

import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.ui.owner.order.bean.OrderGoodsBean;
import com.dorrerel.fitment.weight.imgselector.ImageSelectorView;

import java.util.List;

/**
 * 用户输入内容及图片
 */
public class UserInputData implements Comparable<UserInputData> {
    private List<String>  photos;
    private String        desc;
    private float         productScore   = 5;
    private float         logisticsScore = 5;
    private ImageSelectorView imageSelectorView;
    private OrderGoodsBean    goodsBean;
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setImageSelectorView(ImageSelectorView imageSelectorView) {
        this.imageSelectorView = imageSelectorView;
    }

    public OrderGoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(OrderGoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    /**
     * With no selector view attached this yields an empty string; otherwise the selector's
     * uploaded images are passed to StringUtil.splitList with "," as the separator.
     */
    public String getPics() {
        return (imageSelectorView == null) ? "" : StringUtil.splitList(imageSelectorView.getUploadImages(), ",");
    }


    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public float getProductScore() {
        return productScore;
    }

    public void setProductScore(float productScore) {
        this.productScore = productScore;
    }

    public float getLogisticsScore() {
        return logisticsScore;
    }

    public void setLogisticsScore(float logisticsScore) {
        this.logisticsScore = logisticsScore;
    }


    @Override
    public int compareTo(UserInputData userInputData) {
        // Sorts by index in descending order: with this index 1 and the other 3 the result is 2,
        // so this item sorts after the other and index 3 comes first.
        return userInputData.getIndex() - index;
    }
}
