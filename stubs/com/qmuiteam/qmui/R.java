// Stand-in for the QMUI library's R: its bottom-sheet style points at a framework dialog style.
package com.qmuiteam.qmui;

public final class R {
    public static final class style {
        public static final int QMUI_BottomSheet = android.R.style.Theme_Dialog;
    }
}
