// Stand-in for the kongzue dialog library's InputInfo: maximum length and multi-line flag of the input.
package com.kongzue.dialog.util;

public class InputInfo {
    public int maxLength;
    public boolean multipleLines;

    public InputInfo f(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public InputInfo g(boolean multipleLines) {
        this.multipleLines = multipleLines;
        return this;
    }
}
