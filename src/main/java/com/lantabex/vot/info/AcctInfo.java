/*
 * ObjectBox entity for one account: userId is the store key, the other fields nullable strings.
 */
package com.lantabex.vot.info;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 用户信息
 */
@Entity
public class AcctInfo {

    @Id
    public long userId;     //id
    public String uid;      //uid
    public String passWord; //密码
    public String imageUrl; //头像地址

}
