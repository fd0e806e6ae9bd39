/*
 * Configuration bundle of nested public-field groups: faces, gifts, blocked words, shared data,
 * area data and display switches. Several groups pair a time string with their list, and CommInfo
 * is the item type for areas, options, countries and words.
 */
package com.lantabex.vot.info;

import com.lantabex.vot.elem.cht.info.FaceInfo;
import com.lantabex.vot.elem.cht.info.GiftInfo;

import java.util.List;

public class ParamInfo {
    public String isscreenshot;    //是否截屏
    public FaceListInfo facelist;         //表情包
    public GiftlistInfo giftlist;         //礼物列表
    public Sensitive sensitive;           //屏蔽词
    public PublicdataConfigBean publicdata;//公共
    public AreadataInfo areadata;   //地区
    public List<IsshowConfigBean> isshow;//是否显示

    /**
     * Not static, so creating one needs an enclosing ParamInfo instance; the same holds for
     * GiftlistInfo and AreadataInfo.
     */
    public class FaceListInfo {
        public List<FaceInfo> facelist;
    }

    public class GiftlistInfo {
        public String giftlisttime;
        public List<GiftInfo> giftlist;

    }

    public class AreadataInfo {
        public String areatime;
        public List<CommInfo> area;

    }

    /**
     * Groups a field key, a name, an int type and a CommInfo option list.
     */
    public static class UserInfoListInfo {
        public String field;
        public String name;
        public int type;
        public List<CommInfo> option;

    }

    public static class PublicdataConfigBean {
        public String publicdatatime;
        public List<UserInfoListInfo> userinfolistobj;
        public List<CommInfo> countrylist;

    }

    public static class Sensitive {
        public String sensitivetime;
        public List<CommInfo> sensitiveword;
    }

    public static class IsshowConfigBean {

        public int showad;
        public String key;
        public String value;
        public String welcomepageurl;
        public String name;
    }

}
