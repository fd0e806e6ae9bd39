/*
 * Holds one gift record that moves between Android components as a Parcel and is stored as an
 * ObjectBox entity; it also implements KeyboardInfo. The Parcel constructor and writeToParcel must
 * handle the fields in exactly the same order, because a Parcel carries no field names and that
 * order is its only schema. The stored columns are defined by GiftInfo_ and written by
 * GiftInfoCursor. Those cover gId through demand only, so the get and send uid, nickname and time
 * fields travel through parcels but are not written by put.
 */
package com.lantabex.vot.elem.cht.info;

import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.annotation.Entity;

@Entity
public class GiftInfo implements Parcelable, KeyboardInfo{
    /**
     * Box key that GiftInfoCursor.put writes back after saving; a value of 0 makes the store
     * assign a fresh key.
     */
    public long gId;
    public String id;

    public String title;
    public String content;
    public String img;
    public String url;
    public String quieturl;
    public int price;
    /**
     * Starts at 3 for objects built with the no-argument constructor, and the Parcel constructor
     * overwrites it with the parcelled value.
     */
    public int animationtype = 3;
    public boolean is_selected;
    public int count = 3;
    public String giftid;

    public boolean demand;

    public String getuid;
    public String getnickname;
    public long gettime;

    public String senduid;
    public String sendnickname;
    public long sendtime;


    public GiftInfo(Parcel in) {
        gId = in.readLong();
        id = in.readString();
        title = in.readString();
        content = in.readString();
        img = in.readString();
        url = in.readString();
        quieturl = in.readString();
        price = in.readInt();
        animationtype = in.readInt();
        // Booleans travel as one byte, and any non-zero byte reads as true.
        is_selected = in.readByte() != 0;
        count = in.readInt();
        giftid = in.readString();

        demand = in.readByte() != 0;
        getuid = in.readString();
        getnickname = in.readString();
        // The read order is sendtime, sendnickname, senduid, gettime, mirroring writeToParcel
        // rather than the declaration order; reordering only one side shifts every later value.
        sendtime = in.readLong();
        sendnickname = in.readString();
        senduid = in.readString();
        gettime = in.readLong();
    }

    public static final Creator<GiftInfo> CREATOR = new Creator<GiftInfo>() {
        @Override
        public GiftInfo createFromParcel(Parcel in) {
            return new GiftInfo(in);
        }

        @Override
        public GiftInfo[] newArray(int size) {
            return new GiftInfo[size];
        }
    };

    public GiftInfo(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(gId);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(img);
        dest.writeString(url);
        dest.writeString(quieturl);
        dest.writeInt(price);
        dest.writeInt(animationtype);
        dest.writeByte((byte) (is_selected ? 1 : 0));
        dest.writeInt(count);
        dest.writeString(giftid);

        dest.writeByte((byte) (demand ? 1 : 0));
        dest.writeString(getuid);
        dest.writeString(getnickname);
        dest.writeLong(sendtime);
        dest.writeString(sendnickname);
        dest.writeString(senduid);
        dest.writeLong(gettime);
    }
}
