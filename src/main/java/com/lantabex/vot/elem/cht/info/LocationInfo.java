/*
 * Stores one longitude and latitude pair as an ObjectBox entity keyed by gId.
 */
package com.lantabex.vot.elem.cht.info;

import io.objectbox.annotation.Entity;

/**
 * 位置信息
 */
@Entity
public class LocationInfo {
    public long gId;

    public double longitude;
    public double latitude;
}
