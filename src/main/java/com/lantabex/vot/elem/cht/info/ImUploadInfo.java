/*
 * Holds a list of URL strings and has no behaviour of its own.
 */
package com.lantabex.vot.elem.cht.info;

import java.util.List;

public class ImUploadInfo {
    public List<String> url;
}
