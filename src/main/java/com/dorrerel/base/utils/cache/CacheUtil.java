/*
 * Caches a text payload under a string key as one file in the app's external cache directory, with
 * the file name produced by MD5Util's getkeyBeanofStr from the key. saveJsonData writes the
 * current time in milliseconds on the first line and the payload after it. getJsonData skips that
 * first line and joins the rest, so the two methods must agree on this layout. The timestamp is
 * never checked here, so entries do not expire in this code. Errors are printed and swallowed: a
 * failed write may leave no file or a partial one, and a failed read returns what was read so far.
 */
package com.dorrerel.base.utils.cache;

import android.content.Context;

import com.dorrerel.base.utils.encryption.MD5Util;
import com.dorrerel.base.utils.io.FileUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;

public final class CacheUtil {


    private CacheUtil() {

    }


    public static void saveJsonData(Context context, String key,
                                    String infoStr) {

        String md5Key = MD5Util.newInstance().getkeyBeanofStr(key);

        File saveFile = new File(FileUtil.getExternalCacheDir(context), md5Key);
        FileOutputStream fos = null;
        BufferedWriter bos = null;
        try {

            // Any earlier entry for the same key is removed before it is rewritten.
            if (saveFile.exists()) {
                saveFile.delete();
            }

            fos = new FileOutputStream(saveFile);
            bos = new BufferedWriter(new OutputStreamWriter(fos));
            bos.write(System.currentTimeMillis() + "");
            bos.newLine();
            bos.write(infoStr);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != bos) {
                    // Closing bos flushes the buffered text into fos; without this the payload may
                    // never reach the file.
                    bos.close();
                }
                if (null != fos) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public static String getJsonData(Context context, String key) {

        String md5Key = MD5Util.newInstance().getkeyBeanofStr(key);

        String str = "";
        File file = new File(FileUtil.getExternalCacheDir(context), md5Key);
        StringBuffer sb = new StringBuffer();
        // A missing file gives an empty string, the same result as a stored empty payload.
        if (file.exists()) {
            FileReader localFileReader = null;
            BufferedReader localBufferedReader = null;
            try {
                localFileReader = new FileReader(file);
                localBufferedReader = new BufferedReader(localFileReader);
                // 跳过第一行的时间戳
                localBufferedReader.readLine();

                // Payload lines are concatenated with no separator, so a stored "{\n}" comes back
                // as "{}".
                while (null != (str = localBufferedReader.readLine())) {
                    sb.append(str);
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (localBufferedReader != null)
                        localBufferedReader.close();
                    if (localFileReader != null) {
                        localFileReader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }
            return sb.toString();
        } else {

            return sb.toString();
        }
    }
}
