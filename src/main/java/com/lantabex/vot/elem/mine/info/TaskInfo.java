/*
 * Groups three IsShowInfo entries with an is_show int; each entry holds two strings.
 */
package com.lantabex.vot.elem.mine.info;

public class TaskInfo {

    public int is_show;
    public IsShowInfo increase;
    public IsShowInfo mood_reward;
    public IsShowInfo is_clockin;

    public static class IsShowInfo {

        public String is_ok;
        public String count;
    }
}
