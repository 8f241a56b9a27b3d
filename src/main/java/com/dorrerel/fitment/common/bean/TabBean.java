/*
 * Makes a tab and its nested sub tabs Parcelable. writeToParcel writes the key, the value, the
 * selected flag as a byte and then the item list. The parcel constructor reads them back in that
 * order and recurses through CREATOR for sub tabs.
 */
package com.dorrerel.fitment.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Home category tab; items holds its sub tabs.
 */
public class TabBean extends CommonBean implements Parcelable {
    private ArrayList<TabBean> items;

    protected TabBean(Parcel in) {
        super(in.readString(), in.readString());
        setSelect(in.readByte() != 0);
        // A null items list is written as null and read back as null, so callers must still check
        // getItems.
        items = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<TabBean> CREATOR = new Creator<TabBean>() {
        @Override
        public TabBean createFromParcel(Parcel in) {
            return new TabBean(in);
        }

        @Override
        public TabBean[] newArray(int size) {
            return new TabBean[size];
        }
    };

    public ArrayList<TabBean> getItems() {
        return items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the parcel constructor exactly; adding a field means changing
        // both.
        dest.writeString(getKey());
        dest.writeString(getValue());
        dest.writeByte((byte) (isSelect() ? 1 : 0));
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
