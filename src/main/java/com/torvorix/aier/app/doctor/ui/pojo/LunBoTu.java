/*
 * Holds a code, a message, a type, a size, an info string and a list of LunBoEntity items, and
 * each item can travel through an Android Parcel. The outer class is not Parcelable; only the list
 * items are written and rebuilt, six Strings each, by writeToParcel and the Parcel constructor.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LunBoTu {
    public String message;
    public String type;
    public int width;
    public int height;
    public Object display;
    public String info;
    public String code;
    public List<LunBoEntity> jsondata;

    /**
     * Nested without an enclosing instance, so Parcel can find its static CREATOR and rebuild it.
     */
    public static class LunBoEntity implements Parcelable {
        /**
         * Reads the six Strings in the same order writeToParcel writes them. Changing either order
         * alone makes values land in the wrong fields.
         */
        protected LunBoEntity(Parcel in) {
            advId = in.readString();
            advTitle = in.readString();
            advUrl = in.readString();
            resUrl = in.readString();
            shareImage = in.readString();
            shareDesc = in.readString();
        }

        /**
         * Parcel looks up this static field to rebuild items, and newArray supplies typed arrays
         * of them.
         */
        public static final Creator<LunBoEntity> CREATOR = new Creator<LunBoEntity>() {
            @Override
            public LunBoEntity createFromParcel(Parcel in) {
                return new LunBoEntity(in);
            }

            @Override
            public LunBoEntity[] newArray(int size) {
                return new LunBoEntity[size];
            }
        };

        public String advId;
        public String advTitle;
        public String advUrl;
        public String resUrl;
        public String shareImage;
        public String shareDesc;

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(advId);
            dest.writeString(advTitle);
            dest.writeString(advUrl);
            dest.writeString(resUrl);
            dest.writeString(shareImage);
            dest.writeString(shareDesc);
        }
    }
}
