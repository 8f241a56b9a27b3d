/*
 * Holds the data for a designer's works page: nickname, avatar, years of design work, a rating and
 * the list of design samples. Gson fills it from JSON, and it implements Parcelable so it can be
 * passed between Android components.
 */
package com.dorrerel.fitment.ui.stylist.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 功能描述 个人主页-我的作品
 * <p>
 */
public class StylistProductionBean implements Parcelable {
    private String nickname;
    private String headpic;
    /**设计从业年限*/
    private String work_year;

   /**
    * Parcelled as a typed list, so each element goes through SampleListBean's own Parcelable code.
    */
   private ArrayList<SampleListBean> sample_list;

    /**
     * Filled from the JSON key "star", not from "score".
     */
    @SerializedName("star")
    private float score;

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later value.
     */
    protected StylistProductionBean(Parcel in) {
        nickname = in.readString();
        headpic = in.readString();
        work_year = in.readString();
        sample_list = in.createTypedArrayList(SampleListBean.CREATOR);
    }

    /**
     * Android uses this to rebuild instances from a parcel and to create typed arrays of them.
     */
    public static final Creator<StylistProductionBean> CREATOR = new Creator<StylistProductionBean>() {
        @Override
        public StylistProductionBean createFromParcel(Parcel in) {
            return new StylistProductionBean(in);
        }

        @Override
        public StylistProductionBean[] newArray(int size) {
            return new StylistProductionBean[size];
        }
    };

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getWork_year() {
        return work_year;
    }

    public void setWork_year(String work_year) {
        this.work_year = work_year;
    }

    public ArrayList<SampleListBean> getSample_list() {
        return sample_list;
    }

    public void setSample_list(ArrayList<SampleListBean> sample_list) {
        this.sample_list = sample_list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeString(headpic);
        dest.writeString(work_year);
        // Pairs with createTypedArrayList in the parcel constructor; both must use the same
        // element type.
        dest.writeTypedList(sample_list);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the parcelled fields is a file descriptor.
        return 0;
    }
}
