// Stand-in for the Tencent IM SDK's TIMTextElem: a text part of a message.
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    private String text = "";

    public TIMElemType getType() {
        return TIMElemType.Text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
