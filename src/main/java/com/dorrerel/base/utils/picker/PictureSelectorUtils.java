/*
 * Builds preconfigured PictureSelector requests for picking gallery images from an Activity or a
 * Fragment, and clears the selector's cached files. Both builders apply the same settings: Glide
 * image loading, quality 60 for cropping and compression, compression on, no original-image option
 * and no rotation while cropping. Callers continue configuring the returned model and then start
 * it.
 */
package com.dorrerel.base.utils.picker;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dorrerel.base.base.BaseApp;

/**
 * 图片工具类
 */


public class PictureSelectorUtils {

    private PictureSelectorUtils() {
    }

    public static PictureSelectionModel create(Activity activity) {
        return PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())
                .cutOutQuality(60)
                .compressQuality(60)
                .minimumCompressSize(512) // 小于512kb的图片不压缩
                .isOriginalImageControl(false)
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .compress(true);// 是否压缩 true or false
    }


    public static PictureSelectionModel create(Fragment fragment) {
        return PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())
                .cutOutQuality(60)
                .compressQuality(60)
                .minimumCompressSize(512) // 小于512kb的图片不压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .isOriginalImageControl(false)
                .compress(true);
    }

    /**
     * Only an Activity context is supported. Any other context, such as the application context,
     * yields null, so callers must check the result.
     */
    public static PictureSelectionModel create(Context context) {
        if (context instanceof Activity) {
            return create((Activity) context);
        }
        return null;
    }

    /**
     * Deletes the cached image files first, then all of the selector's cache files, using the
     * application context.
     */
    public static void clearCache() {
        PictureFileUtils.deleteCacheDirFile(BaseApp.getAppContext(), PictureMimeType.ofImage());
        PictureFileUtils.deleteAllCacheDirFile(BaseApp.getAppContext());
    }


}
