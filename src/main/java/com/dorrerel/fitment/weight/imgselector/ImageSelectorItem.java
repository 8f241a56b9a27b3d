/*
 * Holds one grid cell's data: the add placeholder (no-argument constructor), a picked LocalMedia,
 * or a remote image URL, possibly both after an upload. getShowImg picks the path to display.
 */
package com.dorrerel.fitment.weight.imgselector;

import com.luck.picture.lib.entity.LocalMedia;
import com.dorrerel.base.utils.string.StringUtil;

public class ImageSelectorItem {
    private LocalMedia localMedia;

    private String urlPath;//外网图片地址，默认不需要上传

    private boolean isAdd = false;

    public ImageSelectorItem() {
        isAdd = true;
    }

    public ImageSelectorItem(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public ImageSelectorItem(String path){
        this.urlPath = path;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public String getShowUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    /**
     * Prefers the compressed path of a present localMedia, then urlPath; the placeholder has
     * neither and yields an empty string, which ImageSelectorView uses to skip it.
     */
    public String getShowImg(){
        if (StringUtil.isNotEmpty(localMedia)){
            return localMedia.getCompressPath();
        }else if (StringUtil.isNotEmpty(urlPath)){
            return getShowUrlPath();
        }
        return "";
    }
}
