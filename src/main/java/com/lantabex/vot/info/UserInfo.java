/*
 * Parcelable profile record with scalar fields, nested media and gift lists, and a recursive list
 * of other UserInfo objects. writeToParcel and the Parcel constructor walk the fields in one fixed
 * sequence that differs from the declaration order. The reader must follow the writer step for
 * step, because a Parcel holds no field names. Nested lists are rebuilt through their item class's
 * CREATOR, and guarduser uses this class's own CREATOR, so each guard user is written and read by
 * these same two methods.
 */
package com.lantabex.vot.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.lantabex.vot.elem.cht.info.AudioInfo;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.elem.cht.info.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class UserInfo implements Parcelable {

    public String uid;
    public String google_fcm;
    public String mood;
    public String nickname;
    public String password;
    /**
     * age is text, as are height, weight, fansnumber and follownumber; any numeric use needs
     * parsing, and the parcel keeps them as strings.
     */
    public String age;
    public String imgsrc;
    public int gender;
    public int grade_wealth;
    public int charm_grade;
    public int vip;
    public int vipgrade;
    public String area;
    public String regtime;
    public String blood;
    public String marriage;
    public String education;
    public String work;
    public String constellation;
    public String friendsfor;
    public String token;
    public int photosnumber;
    public String height;
    public String weight;
    public String income;
    public String cohabitation;
    public String dateplace;
    public String lovetimes;
    public String charactertype;
    public String hobby;
    public String wantchild;
    public String house;
    public String car;
    public String line;
    public String tinder;
    public String wechat;
    public String facebook;
    public String email;
    public String country;
    public String language;
    public String exoticlove;
    public String sexual;
    public String livewithparents;
    public String personalitylabel;
    public String liketype;
    public String glamour;
    public int gold;
    public int issayhello;
    public int isfollow;
    public int isopen;
    public boolean isSelect;
    public int isonline;
    public boolean onLineService;
    public String totalmoney;
    public String conversiongift;
    public String signkey;
    public String appid;
    public int user_type;
    public String url;
    public int issuiliao;
    public String txstate;
    public long logintime;
    public int isgold;
    public int giftsendcanbysee;
    public int giftgetcanbysee;
    public int ishighopinion;
    public int ishighopinionvideo;
    public int ishighopinionaudio;
    public int ishighopinionphoto;
    public int ishighopiniondynamic;
    public int ishighopiniondata;
    public int ishighopinionshare;
    public double longitude;
    public double latitude;
    public int isblack;
    public String isphonenumber;
    public String phonenumber;
    public String isvideo;
    public String isaudio;
    public String fansnumber;
    public String follownumber;
    public String remark;
    public String dv_type;
    public ImageInfo head;
    public String platformInfo;
    public List<ImageInfo> photos;
    public List<VideoInfo> video;
    public List<AudioInfo> audio;
    /**
     * Each entry is a full UserInfo, so its own lists and guards nest further, and the parcel size
     * grows with that depth.
     */
    public List<UserInfo> guarduser;
    /**
     * Items of no fixed type; because writeList writes each item by value, every item must be a
     * type Parcel can write.
     */
    public List<Object> chatsetting;
    public List<GiftInfo> receivedgifts;
    public List<GiftInfo> sendgifts;

    public int textSize;
    public int textColor;

    /**
     * Leaves every field at its Java default of null, 0 or false, since no field has an
     * initializer.
     */
    public UserInfo() {
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence below is the parcel format. Each line has a twin in the Parcel constructor at
     * the same position and with the same type, so a new field has to go into both places at the
     * same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.google_fcm);
        dest.writeString(this.password);
        dest.writeInt(this.gender);
        dest.writeString(this.age);
        dest.writeString(this.nickname);
        dest.writeInt(this.vipgrade);
        dest.writeInt(this.grade_wealth);
        dest.writeInt(this.charm_grade);
        dest.writeInt(this.vip);
        dest.writeInt(this.gold);
        dest.writeString(this.height);
        dest.writeString(this.weight);
        // A null head is written as a null marker and read back as null; a non-null one writes its
        // class name and then its own fields.
        dest.writeParcelable(this.head, flags);
        dest.writeString(this.mood);
        // A null list is written with a length of -1, and createTypedArrayList turns that back
        // into null; an empty list stays empty.
        dest.writeTypedList(this.photos);
        dest.writeInt(this.photosnumber);
        dest.writeString(this.area);
        dest.writeString(this.blood);
        dest.writeString(this.income);
        dest.writeString(this.marriage);
        dest.writeString(this.education);
        dest.writeString(this.work);
        dest.writeString(this.constellation);
        dest.writeString(this.friendsfor);
        dest.writeString(this.cohabitation);
        dest.writeString(this.dateplace);
        dest.writeString(this.lovetimes);
        dest.writeString(this.charactertype);
        dest.writeString(this.hobby);
        dest.writeString(this.wantchild);
        dest.writeString(this.house);
        dest.writeString(this.car);
        dest.writeString(this.line);
        dest.writeString(this.tinder);
        dest.writeString(this.wechat);
        dest.writeString(this.facebook);
        dest.writeString(this.email);
        dest.writeString(this.isphonenumber);
        dest.writeString(this.phonenumber);
        dest.writeString(this.isvideo);
        dest.writeTypedList(this.video);
        dest.writeString(this.isaudio);
        dest.writeTypedList(this.audio);
        // writeList also marks null with -1, but the reader fills a fresh ArrayList, so a null
        // chatsetting comes back as an empty list rather than null.
        dest.writeList(this.chatsetting);
        dest.writeTypedList(this.receivedgifts);
        dest.writeTypedList(this.sendgifts);
        dest.writeString(this.fansnumber);
        dest.writeString(this.follownumber);
        // Recursive: each guard user is written by this same method, so a guard's own guards are
        // written too.
        dest.writeTypedList(this.guarduser);
        dest.writeString(this.regtime);
        dest.writeString(this.platformInfo);
        dest.writeString(this.country);
        dest.writeString(this.language);
        dest.writeString(this.token);
        dest.writeString(this.exoticlove);
        dest.writeString(this.sexual);
        dest.writeString(this.livewithparents);
        dest.writeString(this.personalitylabel);
        dest.writeString(this.liketype);
        dest.writeString(this.glamour);
        dest.writeInt(this.issayhello);
        dest.writeInt(this.isfollow);
        dest.writeInt(this.isopen);
        // Each boolean goes as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isonline);
        dest.writeByte(this.onLineService ? (byte) 1 : (byte) 0);
        dest.writeString(this.totalmoney);
        dest.writeString(this.conversiongift);
        dest.writeString(this.signkey);
        dest.writeString(this.appid);
        dest.writeInt(this.user_type);
        dest.writeString(this.url);
        dest.writeString(this.imgsrc);
        dest.writeInt(this.issuiliao);
        dest.writeString(this.txstate);
        // logintime is the only long. Reading it with readInt would misalign every value after it.
        dest.writeLong(this.logintime);
        dest.writeInt(this.isgold);
        dest.writeInt(this.giftsendcanbysee);
        dest.writeInt(this.giftgetcanbysee);
        dest.writeInt(this.ishighopinion);
        dest.writeInt(this.ishighopinionvideo);
        dest.writeInt(this.ishighopinionaudio);
        dest.writeInt(this.ishighopinionphoto);
        dest.writeInt(this.ishighopiniondynamic);
        dest.writeInt(this.ishighopiniondata);
        dest.writeInt(this.ishighopinionshare);
        // Doubles, longitude before latitude; if the reader swapped them, the two would be
        // exchanged with no error.
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeInt(this.isblack);
        dest.writeString(this.remark);
        // textColor goes before textSize, although they are declared the other way round.
        dest.writeInt(this.textColor);
        dest.writeInt(this.textSize);
    }

    /**
     * Reads in writeToParcel's order, and each read type must equal the write type. A Parcel only
     * advances by position, so one mismatch shifts all later fields.
     */
    public UserInfo(Parcel in) {
        this.uid = in.readString();
        this.google_fcm = in.readString();
        this.password = in.readString();
        this.gender = in.readInt();
        this.age = in.readString();
        this.nickname = in.readString();
        this.vipgrade = in.readInt();
        this.grade_wealth = in.readInt();
        this.charm_grade = in.readInt();
        this.vip = in.readInt();
        this.gold = in.readInt();
        this.height = in.readString();
        this.weight = in.readString();
        // ImageInfo's class loader is passed so that the class named in the parcel can be loaded.
        this.head = in.readParcelable(ImageInfo.class.getClassLoader());
        this.mood = in.readString();
        // Rebuilt through ImageInfo.CREATOR; a list written as null comes back null.
        this.photos = in.createTypedArrayList(ImageInfo.CREATOR);
        this.photosnumber = in.readInt();
        this.area = in.readString();
        this.blood = in.readString();
        this.income = in.readString();
        this.marriage = in.readString();
        this.education = in.readString();
        this.work = in.readString();
        this.constellation = in.readString();
        this.friendsfor = in.readString();
        this.cohabitation = in.readString();
        this.dateplace = in.readString();
        this.lovetimes = in.readString();
        this.charactertype = in.readString();
        this.hobby = in.readString();
        this.wantchild = in.readString();
        this.house = in.readString();
        this.car = in.readString();
        this.line = in.readString();
        this.tinder = in.readString();
        this.wechat = in.readString();
        this.facebook = in.readString();
        this.email = in.readString();
        this.isphonenumber = in.readString();
        this.phonenumber = in.readString();
        this.isvideo = in.readString();
        this.video = in.createTypedArrayList(VideoInfo.CREATOR);
        this.isaudio = in.readString();
        this.audio = in.createTypedArrayList(AudioInfo.CREATOR);
        // Created first because readList only appends into a given list; with a null marker
        // nothing is added and the list stays empty.
        this.chatsetting = new ArrayList<Object>();
        in.readList(this.chatsetting, Object.class.getClassLoader());
        this.receivedgifts = in.createTypedArrayList(GiftInfo.CREATOR);
        this.sendgifts = in.createTypedArrayList(GiftInfo.CREATOR);
        this.fansnumber = in.readString();
        this.follownumber = in.readString();
        // Read back through this class's own CREATOR, matching the recursive guard list written in
        // writeToParcel.
        this.guarduser = in.createTypedArrayList(UserInfo.CREATOR);
        this.regtime = in.readString();
        this.platformInfo = in.readString();
        this.country = in.readString();
        this.language = in.readString();
        this.token = in.readString();
        this.exoticlove = in.readString();
        this.sexual = in.readString();
        this.livewithparents = in.readString();
        this.personalitylabel = in.readString();
        this.liketype = in.readString();
        this.glamour = in.readString();
        this.issayhello = in.readInt();
        this.isfollow = in.readInt();
        this.isopen = in.readInt();
        this.isSelect = in.readByte() != 0;
        this.isonline = in.readInt();
        this.onLineService = in.readByte() != 0;
        this.totalmoney = in.readString();
        this.conversiongift = in.readString();
        this.signkey = in.readString();
        this.appid = in.readString();
        this.user_type = in.readInt();
        this.url = in.readString();
        this.imgsrc = in.readString();
        this.issuiliao = in.readInt();
        this.txstate = in.readString();
        this.logintime = in.readLong();
        this.isgold = in.readInt();
        this.giftsendcanbysee = in.readInt();
        this.giftgetcanbysee = in.readInt();
        this.ishighopinion = in.readInt();
        this.ishighopinionvideo = in.readInt();
        this.ishighopinionaudio = in.readInt();
        this.ishighopinionphoto = in.readInt();
        this.ishighopiniondynamic = in.readInt();
        this.ishighopiniondata = in.readInt();
        this.ishighopinionshare = in.readInt();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.isblack = in.readInt();
        this.remark = in.readString();
        this.textColor = in.readInt();
        this.textSize = in.readInt();
    }

    /**
     * Android looks this field up by name to unparcel the class, and the nested guarduser list is
     * rebuilt through it as well.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
