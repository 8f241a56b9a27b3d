/*
 * Reads a whole text file from the app's assets into one string; any failure is swallowed and
 * returns whatever was read so far, or an empty string if nothing was read.
 */
package com.dorrerel.base.utils.assets;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class AssetsUtil {


    private AssetsUtil()
    {

    }


    public static String getFromAssets(Context context, String fileName) {
        String Result = "";
        InputStreamReader inputReader = null;
        try {
            inputReader = new InputStreamReader(context
                    .getResources().getAssets().open(fileName));

            BufferedReader bufReader = new BufferedReader(inputReader);

            String line = "";

            // readLine strips line terminators and lines are joined with no separator, so an asset
            // containing "a\nb" comes back as "ab".
            while ((line = bufReader.readLine()) != null)
                Result += line;

        } catch (Throwable e) {
        } finally {
            // Closing the reader also closes the asset stream it wraps; errors on close are
            // ignored.
            if (inputReader != null) {
                try {
                    inputReader.close();
                } catch (Throwable e) {
                }
            }
        }
        return Result;
    }

}
