/*
 * Carries a project's image, title and attributes between screens as a Parcelable. writeToParcel
 * writes img, title and attr in that order, and the Parcel constructor reads three strings back in
 * the same order, so the two must change together.
 */
package com.dorrerel.fitment.ui.owner.project.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Image, title and attributes of a project, handed to the evaluation screens.
 */
public class ProjectEvaluationDeliveryBean implements Parcelable {
    private String img;
    private String title;
    private String attr;

    public ProjectEvaluationDeliveryBean(String img, String title, String attr) {
        this.img = img;
        this.title = title;
        this.attr = attr;
    }

    protected ProjectEvaluationDeliveryBean(Parcel in) {
        // Java evaluates the arguments from left to right, so the three reads fill img, title and
        // attr in the order they were written.
        this(in.readString(), in.readString(), in.readString());
    }

    public static final Creator<ProjectEvaluationDeliveryBean> CREATOR = new Creator<ProjectEvaluationDeliveryBean>() {
        @Override
        public ProjectEvaluationDeliveryBean createFromParcel(Parcel in) {
            return new ProjectEvaluationDeliveryBean(in);
        }

        @Override
        public ProjectEvaluationDeliveryBean[] newArray(int size) {
            return new ProjectEvaluationDeliveryBean[size];
        }
    };

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getAttr() {
        return attr;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
        dest.writeString(title);
        dest.writeString(attr);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }
}
