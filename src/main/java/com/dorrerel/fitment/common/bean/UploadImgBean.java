/*
 * Holds the path of an uploaded image; Gson fills filepath from either a "filepath" or a "url"
 * key.
 */
package com.dorrerel.fitment.common.bean;

import com.google.gson.annotations.SerializedName;

public class UploadImgBean {

    @SerializedName(value = "filepath", alternate = {"url"})
    String filepath;

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
}
