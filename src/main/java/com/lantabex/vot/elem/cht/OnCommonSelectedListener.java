package com.lantabex.vot.elem.cht;

import com.lantabex.vot.elem.cht.info.KeyBoInfo;

/**
 * Callback that receives the chosen KeyBoInfo and its position in the list.
 */
public interface OnCommonSelectedListener {
    void onSelect(KeyBoInfo item_code, int position);
}
