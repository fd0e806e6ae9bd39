package com.lantabex.vot.info;

/**
 * Plain holder of a url and a message; no field is checked.
 */
public class VersionInfo {

    public String url;
    public String message;
}
