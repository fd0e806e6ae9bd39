/*
 * Parcelable holder of money amounts, account strings and message texts. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order with the same types, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.lantabex.vot.elem.mine.info;

import android.os.Parcel;
import android.os.Parcelable;

public class CharmValueInfo implements Parcelable {
    /**
     * Kept as text, while leftmoney and leftgoldmoney are longs and the other amounts doubles;
     * each type must match between the parcel write and read.
     */
    public String totalmoney;
    public long leftmoney;
    public double realmoney;
    public double convermoney;
    public String msgexplan;
    public String username;
    public String message;
    public String zhifubao;
    public String weixin;
    public String paypal;
    public long leftgoldmoney;
    public String count_mes;
    public double convergold;

    public CharmValueInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format. All 13 fields are written once, and the Parcel
        // constructor reads them back in exactly this sequence. Swapping two lines here without
        // the same swap there shifts every later value.
        dest.writeString(this.totalmoney);
        dest.writeLong(this.leftmoney);
        dest.writeDouble(this.realmoney);
        dest.writeString(this.message);
        dest.writeString(this.username);
        dest.writeString(this.zhifubao);
        dest.writeString(this.weixin);
        dest.writeString(this.paypal);
        dest.writeString(this.count_mes);
        dest.writeDouble(this.convermoney);
        dest.writeDouble(this.convergold);
        dest.writeString(this.msgexplan);
        dest.writeLong(leftgoldmoney);
    }

    public CharmValueInfo(Parcel in) {
        this.totalmoney = in.readString();
        this.leftmoney = in.readLong();
        this.realmoney = in.readDouble();
        this.message = in.readString();
        this.username = in.readString();
        this.zhifubao = in.readString();
        this.weixin = in.readString();
        this.paypal = in.readString();
        this.count_mes = in.readString();
        this.convermoney = in.readDouble();
        this.convergold = in.readDouble();
        this.msgexplan = in.readString();
        this.leftgoldmoney = in.readLong();
    }

    /**
     * Android finds this static field by name when unparceling; newArray sizes arrays for typed
     * lists of this class.
     */
    public static final Creator<CharmValueInfo> CREATOR = new Creator<CharmValueInfo>() {
        @Override
        public CharmValueInfo createFromParcel(Parcel source) {
            return new CharmValueInfo(source);
        }

        @Override
        public CharmValueInfo[] newArray(int size) {
            return new CharmValueInfo[size];
        }
    };
}
