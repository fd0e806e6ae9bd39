// Stand-in for the kongzue dialog library's OnBackClickListener: a() runs on back; true keeps the dialog.
package com.kongzue.dialog.interfaces;

public interface OnBackClickListener {
    boolean a();
}
