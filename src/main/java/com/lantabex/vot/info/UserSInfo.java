/*
 * Plain data holder for a user: uid, nickname, status, a url, gender and two grade values, all
 * public mutable fields.
 */
package com.lantabex.vot.info;

public class UserSInfo {

    public String uid;
    public String nickname;
    public int status;
    public String url;
    public int gender;
    public int charm_grade;
    public int grade_wealth;
}
