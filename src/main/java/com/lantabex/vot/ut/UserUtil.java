package com.lantabex.vot.ut;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.jalvavan.util.EmptyUtils;
import com.jalvavan.util.SpUtils;
import com.lantabex.vot.elem.cht.info.ImageInfo;
import com.lantabex.vot.info.PrivilegeInfo;
import com.lantabex.vot.info.UserInfo;

public class UserUtil {

    public final static int    PUSH_ID              = 1001;
    public static final String SERVICE_ID           = "1005";
    public static final String CACHE_NAME           = "SelfUser";
    public static final String CACHE_CONV           = "cache_conv";
    public static final String CACHE_PRIVILEGE_NAME = "Privilege";
    private             String KEY_SELF             = "selfUser";
    private             String PRIVILEGE            = "privilege";
    private             UserInfo  mUserInfo;
    private             PrivilegeInfo mPrivilege;
    private static UserUtil mInstance;

    public static UserUtil getInstance() {
        if (mInstance == null) {
            synchronized (UserUtil.class) {
                if (mInstance == null) {
                    mInstance = new UserUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * Loaded lazily from preferences. It stays null and is re-read on each call until a value is
     * stored.
     */
    public PrivilegeInfo getPrivilege() {
        if (mPrivilege == null) {
            synchronized (this) {
                if (mPrivilege == null) {
                    String value = SpUtils.getString(CACHE_PRIVILEGE_NAME, PRIVILEGE, "");
                    if (!TextUtils.isEmpty(value)) {
                        mPrivilege = JSON.parseObject(value, PrivilegeInfo.class);
                    }
                }
            }
        }
        return mPrivilege;
    }

    /**
     * Null clears both the in-memory copy and the stored JSON.
     */
    public void setPrivilege(PrivilegeInfo privilege) {
        if (privilege == null) {
            SpUtils.remove(CACHE_PRIVILEGE_NAME, PRIVILEGE);
            mPrivilege = null;
        } else {
            mPrivilege = privilege;
            SpUtils.putString(CACHE_PRIVILEGE_NAME, PRIVILEGE, JSON.toJSONString(privilege));
        }
    }

    /**
     * Null means no logged-in user. After the first load, only setUserBean changes the cached
     * copy, so preference edits made elsewhere are not seen.
     */
    public UserInfo getUserBean() {
        if (mUserInfo == null) {
            synchronized (this) {
                if (mUserInfo == null) {
                    String value = SpUtils.getString(CACHE_NAME, KEY_SELF, "");
                    if (!TextUtils.isEmpty(value)) {
                        mUserInfo = JSON.parseObject(value, UserInfo.class);
                    }
                }
            }
        }
        return mUserInfo;
    }

    public void setUserBean(UserInfo userInfo) {
        if (userInfo == null) {
            SpUtils.remove(CACHE_NAME, KEY_SELF);
            mUserInfo = null;
        } else {
            // An update with an empty token keeps the previous token, so a profile refresh without
            // a token does not drop the session.
            if (EmptyUtils.isEmpty(userInfo.token) && mUserInfo != null) {
                userInfo.token = mUserInfo.token;
            }
            mUserInfo = userInfo;
            SpUtils.putString(CACHE_NAME, KEY_SELF, JSON.toJSONString(userInfo));
        }
    }

    /**
     * Opens a chat with the fixed service account. Its uid matches SERVICE_ID, and its nickname
     * goes through ConvertLanguageUtil before being passed. userInfoTalk is always null here.
     */
    public static void toServicePage() {
        UserInfo info        = new UserInfo();
        ImageInfo  headBean    = new ImageInfo();
        headBean.url = "http://images.example/data/userdata/photos/5/5/1005/c718031c54c71b964dad25d46792c6a3.jpg";
        info.uid = "1005";
        info.nickname = "客服小助手";
        info.head = headBean;
        ARouter.getInstance()
                .build("/activity/ChatActivity")
                .withString("userName", ConvertLanguageUtil.getInstance().transitionContent(info.nickname))
                .withString("userId", info.uid)
                .withString("photoUrl", info.head.url)
                .withParcelable("userInfo", info)
                .withParcelable("userInfoTalk", null)
                .navigation();
    }
}
