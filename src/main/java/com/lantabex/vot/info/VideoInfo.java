/*
 * Video record that ObjectBox stores under the key gId and that Android can pass between
 * components as a Parcelable. writeToParcel writes gId, id, ltime, url, imageurl and status in
 * that order, and CREATOR rebuilds an instance through the Parcel constructor, which reads them
 * back in the same order.
 */
package com.lantabex.vot.info;

import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class VideoInfo extends CommonInfo implements Parcelable {
    /**
     * gId is the ObjectBox key: 0 means the object is not stored yet, and VideoInfoCursor.put
     * writes the assigned id back here.
     */
    @Id
    public long gId;
    public String id;
    public int ltime;
    public String url;
    public String imageurl;
    public int status;

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel source) {
            return new VideoInfo(source);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    /**
     * ObjectBox uses this no-argument constructor to build instances when it reads them from the
     * store.
     */
    public VideoInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(gId);
        dest.writeString(id);
        dest.writeInt(ltime);
        dest.writeString(url);
        dest.writeString(imageurl);
        dest.writeInt(status);
    }

    /**
     * Reads must follow writeToParcel's order exactly; swapping two reads of the same type would
     * silently put values into the wrong fields.
     */
    public VideoInfo(Parcel in) {
        gId = in.readLong();
        id = in.readString();
        ltime = in.readInt();
        url = in.readString();
        imageurl = in.readString();
        status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
