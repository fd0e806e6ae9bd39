/*
 * Lazily created singleton around the ObjectBox box that holds saved AcctInfo accounts. putAccount
 * builds an AcctInfo from a UserInfo and hands it to addAccount. addAccount queries the box by uid
 * and stores the account only when no match is found.
 */
package com.lantabex.vot.ut;

import com.lantabex.vot.App;
import com.lantabex.vot.info.AcctInfo;
import com.lantabex.vot.info.AcctInfo_;
import com.lantabex.vot.info.UserInfo;

import io.objectbox.Box;

/**
 * 本地保存的账号信息
 *
 */
public class AcctDbUtil {
    private static AcctDbUtil mInstance = null;
    private Box<AcctInfo> mAccountInfoBox;

    private AcctDbUtil() {
        // App's BoxStore must already be open when getInstance is first called, because the box is
        // fetched here.
        mAccountInfoBox = App.getInstance().getBoxStore().boxFor(AcctInfo.class);
    }

    public static AcctDbUtil getInstance() {
        if (mInstance == null) {
            synchronized (AcctDbUtil.class) {
                if (mInstance == null) {
                    mInstance = new AcctDbUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * 添加账号信息，已存在相同 uid 的账号时不添加
     *
     * @param accountInfo 账号信息
     */
    public void addAccount(AcctInfo accountInfo) {
        if (mAccountInfoBox != null) {
            // When the uid already exists, the stored record is left as it is, so a newer password
            // or image url is not saved.
            if(mAccountInfoBox.query()
                    .equal(AcctInfo_.uid, accountInfo.uid)
                    .build()
                    .find().size() == 0) {
                mAccountInfoBox.put(accountInfo);
            }
        }
    }

    public void putAccount(UserInfo userInfo) {
        AcctInfo accountInfo = new AcctInfo();
        accountInfo.uid = userInfo.uid;
        accountInfo.passWord = userInfo.password;
        // head may be null; imageUrl then keeps its default value.
        if (userInfo.head != null) {
            accountInfo.imageUrl = userInfo.head.url;
        }
        addAccount(accountInfo);
    }

}
