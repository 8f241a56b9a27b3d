/*
 * Wraps a string or a file as a form-data request body, for use as parts in multipart uploads.
 */
package com.dorrerel.fitment.api;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApiUtils {

    public static RequestBody str(String value) {
        return RequestBody.create(MultipartBody.FORM, value);
    }

    public static RequestBody file(File value) {
        return RequestBody.create(MultipartBody.FORM, value);
    }

}
