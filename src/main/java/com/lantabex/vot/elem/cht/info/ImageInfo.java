/*
 * Holds one image record that extends CommonInfo, can be passed as an Android Parcel and is stored
 * as an ObjectBox entity. The parent's data comes first on both sides: the Parcel constructor
 * calls super(in) before reading, and writeToParcel calls super before writing, so the field order
 * matches. ImageInfoCursor stores gId, id, url, status and seetype, while isblurry travels only
 * through parcels.
 */
package com.lantabex.vot.elem.cht.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.lantabex.vot.info.CommonInfo;

import io.objectbox.annotation.Entity;

@Entity
public class ImageInfo extends CommonInfo implements Parcelable {
    public long gId;
    public String id;
    public String url;
    public int status;
    public int seetype;
    public int isblurry;

    public ImageInfo(Parcel in) {
        super(in);
        gId = in.readLong();
        id = in.readString();
        url = in.readString();
        status = in.readInt();
        seetype = in.readInt();
        isblurry = in.readInt();
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };

    public ImageInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(gId);
        dest.writeString(id);
        dest.writeString(url);
        dest.writeInt(status);
        dest.writeInt(seetype);
        dest.writeInt(isblurry);
    }
}
