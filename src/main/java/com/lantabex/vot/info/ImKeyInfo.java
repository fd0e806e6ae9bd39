/*
 * Plain holder pairing a status string with an int key.
 */
package com.lantabex.vot.info;

public class ImKeyInfo {
    public String status;                 //状态
    public int key;                       //下载类型

}
