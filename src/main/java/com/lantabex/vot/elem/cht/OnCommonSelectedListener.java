package com.lantabex.vot.elem.cht;

import com.lantabex.vot.elem.cht.info.KeyboardInfo;

/**
 * Callback that receives the chosen KeyboardInfo and its position in the list.
 */
public interface OnCommonSelectedListener {
    void onSelect(KeyboardInfo item_code, int position);
}
