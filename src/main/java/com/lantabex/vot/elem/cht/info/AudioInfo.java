/*
 * ObjectBox entity for a voice attachment, also passed between components as a Parcelable. It
 * holds an id, a url that is either remote or a local path for the sender, ltime as the duration,
 * and gId as the database key.
 */
package com.lantabex.vot.elem.cht.info;

import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity public class AudioInfo implements Parcelable {

  public String id;
  public String url;
  public int ltime;
  /**
   * gId is the ObjectBox key, kept separate from the string id.
   */
  @Id public long gId;

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The write order gId, id, ltime, url must match the read order in the Parcel constructor;
   * reordering either side shifts every field.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.gId);
    dest.writeString(this.id);
    dest.writeInt(this.ltime);
    dest.writeString(this.url);
  }

  public AudioInfo() {
  }

  public AudioInfo(Parcel in) {
    this.gId = in.readLong();
    this.id = in.readString();
    this.ltime = in.readInt();
    this.url = in.readString();
  }

  public static final Parcelable.Creator<AudioInfo> CREATOR = new Parcelable.Creator<AudioInfo>() {
    @Override public AudioInfo createFromParcel(Parcel source) {
      return new AudioInfo(source);
    }

    @Override public AudioInfo[] newArray(int size) {
      return new AudioInfo[size];
    }
  };
}
