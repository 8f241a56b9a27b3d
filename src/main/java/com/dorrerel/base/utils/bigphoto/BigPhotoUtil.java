/*
 * Opens the full-screen image viewer activity, passing the image URLs under the "ImageList" extra
 * and the starting index under "ImagePosition". Both overloads check their input first and show a
 * toast instead of opening the viewer when the list or URL is empty.
 */
package com.dorrerel.base.utils.bigphoto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.utils.toast.ToastUtil;

import java.util.ArrayList;

/**
 * 查看大图功能
 */
public class BigPhotoUtil {
    /**
     * position is passed on unchecked; the viewer uses it as the first page shown, so it should be
     * a valid index into list.
     */
    public static void showBigPhoto(Context context, ArrayList<String> list, int position) {

        if (StringUtil.isListNotEmpty(list)) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("ImageList", list);
            bundle.putInt("ImagePosition", position);
            Intent intent = new Intent(context, BigPhotoViewpageActiviy.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            ToastUtil.TextToast("图片地址不能为空");
        }
    }

    public static void showBigPhoto(Context context, String url) {

        if (StringUtil.isNotEmpty(url)) {
            // A single URL is wrapped in a one-element list so the viewer always reads the same
            // two keys, with the start index fixed at 0.
            ArrayList<String> list = new ArrayList<>();
            list.add(url);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("ImageList", list);
            bundle.putInt("ImagePosition", 0);
            Intent intent = new Intent(context, BigPhotoViewpageActiviy.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            ToastUtil.TextToast("图片地址不能为空");
        }
    }



}
