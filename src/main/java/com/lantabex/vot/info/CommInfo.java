/*
 * Option item for picker widgets that can also pass through a Parcel. The picker reads its label
 * through getCharSequence or getValue, which both clean name and pass it through
 * ConvertLanguageUtil. Only id, name and isCheck go into the parcel.
 */
package com.lantabex.vot.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.lantabex.vot.ut.ConvertLanguageUtil;

import java.util.List;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.dataset.PickerDataSet;

public class CommInfo implements Parcelable, PickerDataSet, OptionDataSet {

    public String id;
    public String name;
    public boolean isCheck;

    @Override
    public CharSequence getCharSequence() {
        // Removes carriage returns, trims, and stores the result back into name, so a later parcel
        // write sends the cleaned text; for example, " Paris\r" becomes "Paris". name must be set,
        // since replace is called on it.
        name = name.replace("\r", "").replace("\r\n", "").trim();
        return ConvertLanguageUtil.getInstance().transitionContent(name);
    }

    @Override
    public String getValue() {
        name = name.replace("\r", "").replace("\r\n", "").trim();
        return ConvertLanguageUtil.getInstance().transitionContent(name);
    }

    @Override
    public List<? extends OptionDataSet> getSubs() {
        // No child options, so the item is a leaf in the picker.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // The boolean goes as one byte, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    public CommInfo() {
    }

    public CommInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.isCheck = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CommInfo> CREATOR = new Parcelable.Creator<CommInfo>() {
        @Override
        public CommInfo createFromParcel(Parcel source) {
            return new CommInfo(source);
        }

        @Override
        public CommInfo[] newArray(int size) {
            return new CommInfo[size];
        }
    };
}
