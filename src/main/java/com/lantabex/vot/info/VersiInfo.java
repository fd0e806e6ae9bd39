package com.lantabex.vot.info;

/**
 * Plain holder of a url and a message; no field is checked.
 */
public class VersiInfo {

    public String url;
    public String message;
}
