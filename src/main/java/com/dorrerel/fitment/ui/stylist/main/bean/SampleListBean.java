/*
 * Carries one work from a designer's homepage and passes it between screens as a Parcelable.
 * writeToParcel and the Parcel constructor handle id, description, sample and create_time in the
 * same order, so they must change together. getMasterImg, getDay and getMonth derive display
 * values from sample and create_time.
 */
package com.dorrerel.fitment.ui.stylist.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrerel.base.utils.date.DateUtil;
import com.dorrerel.base.utils.string.StringUtil;

/**
 * One work on a designer's homepage. create_time is a seconds timestamp; sample holds the image
 * urls, the first being the cover.
 */
public class SampleListBean implements Parcelable {
    private String id;
    private String description;
    private String sample;
    private String create_time;

    protected SampleListBean(Parcel in) {
        id = in.readString();
        description = in.readString();
        sample = in.readString();
        create_time = in.readString();
    }

    public static final Creator<SampleListBean> CREATOR = new Creator<SampleListBean>() {
        @Override
        public SampleListBean createFromParcel(Parcel in) {
            return new SampleListBean(in);
        }

        @Override
        public SampleListBean[] newArray(int size) {
            return new SampleListBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    /**
     * "" when sample is empty.
     */
    public String getMasterImg() {
        // The catch turns any failure of the split or of get(0), such as an empty list, into "".
        try {
            return StringUtil.splitWithLine(sample).get(0);
        } catch (Exception e) {
            return "";
        }
    }

    public String getDay() {
        // The day and the month both come from the same create_time, read by DateUtil.
        return DateUtil.getDay(create_time);
    }

    public String getMonth() {
        return DateUtil.getMonth(create_time);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(description);
        dest.writeString(sample);
        dest.writeString(create_time);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
