/*
 * Parcelable record of an id, a url, an image url and four int status fields, so it can be passed
 * between Android components as one value. writeToParcel and the Parcel constructor share one
 * fixed order, and CREATOR rebuilds instances from it.
 */
package com.lantabex.vot.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 通用数据
 */
public class CommonInfo implements Parcelable {

    public String id;                 //标识(用户/标识),
    public int seetype;               //签到状态
    public String url;                //	标识(类型/动态)
    public int status;                //点赞状态
    public int ltime;                 //倒计时时间
    public int isblurry;              //0,1
    public String imageurl;

    public CommonInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is id, url, status, seetype, ltime, imageurl, isblurry, which is not the
        // declaration order. The Parcel constructor reads the same sequence, and all seven fields
        // are covered.
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeInt(this.status);
        dest.writeInt(this.seetype);
        dest.writeInt(this.ltime);
        dest.writeString(this.imageurl);
        dest.writeInt(this.isblurry);
    }

    public CommonInfo(Parcel in) {
        this.id = in.readString();
        this.url = in.readString();
        this.status = in.readInt();
        this.seetype = in.readInt();
        this.ltime = in.readInt();
        this.imageurl = in.readString();
        this.isblurry = in.readInt();
    }

    public static final Parcelable.Creator<CommonInfo> CREATOR = new Parcelable.Creator<CommonInfo>() {
        @Override
        public CommonInfo createFromParcel(Parcel source) {
            return new CommonInfo(source);
        }

        @Override
        public CommonInfo[] newArray(int size) {
            return new CommonInfo[size];
        }
    };
}
