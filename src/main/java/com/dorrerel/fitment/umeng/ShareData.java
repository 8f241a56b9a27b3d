/*
 * Holds the title, link, description and thumbnail for a Umeng share and builds the Umeng media
 * object that a share call needs. Callers construct it with a title and chain the setters;
 * ShareUtil then calls create or one of the other factory methods. The Gson names on four fields
 * also let it be filled from JSON with the keys url, desc, logo and title.
 */
package com.dorrerel.fitment.umeng;

import com.google.gson.annotations.SerializedName;
import com.dorrerel.base.base.BaseApp;
import com.dorrerel.fitment.R;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

public class ShareData {
    private int type = 0;

    @SerializedName("url")
    private String mShareUrl;//链接
    @SerializedName("desc")
    private String mShareDescription;//描述
    @SerializedName("logo")
    private String mShareLogo;//图片
    @SerializedName("title")
    private String mShareTitle;//标题

    private String mUrl;

    private UMImage mImg;


    public ShareData(String title) {
        mShareTitle = title;
    }

    public ShareData setShareUrl(String shareUrl) {
        mShareUrl = shareUrl;
        return this;
    }

    public ShareData setShareDescription(String shareDescription) {
        mShareDescription = shareDescription;
        return this;
    }

    /**
     * Wraps the logo URL straight into the thumbnail image; the factories read that image, not
     * mShareLogo.
     */
    public ShareData setShareLogo(String logoUrl) {
        mImg = new UMImage(BaseApp.getAppContext(), logoUrl);
        return this;
    }

    public ShareData setShareLogo(int logoResId) {
        mImg = new UMImage(BaseApp.getAppContext(), logoResId);
        return this;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    UMWeb create() {

        UMWeb umWeb = new UMWeb(mShareUrl);
        umWeb.setTitle(mShareTitle);
        // Without a logo, the link card falls back to the app's round launcher icon, so a web
        // share always carries a thumbnail.
        umWeb.setThumb(mImg == null ? new UMImage(BaseApp.getAppContext(), R.mipmap.ic_launcher_round) : mImg);
        umWeb.setDescription(mShareDescription);
        return umWeb;
    }

    UMVideo createVideo() {
        UMVideo umVideo = new UMVideo(mShareUrl);
        umVideo.setTitle(mShareTitle);
        // Unlike create, the video, music and gif factories pass mImg unchanged, so it is null
        // when no logo was set.
        umVideo.setThumb(mImg);
        umVideo.setDescription(mShareDescription);
        return umVideo;
    }

    UMusic createMusic() {
        UMusic umVideo = new UMusic(mUrl);
        umVideo.setTitle(mShareTitle);
        umVideo.setThumb(mImg);
        umVideo.setDescription(mShareDescription);
        umVideo.setmTargetUrl(mShareUrl);
        return umVideo;
    }

    UMEmoji createGif() {
        UMEmoji umVideo = new UMEmoji(BaseApp.getAppContext(), mShareUrl);
        umVideo.setThumb(mImg);
        return umVideo;
    }

}
