// Stand-in for the Tencent IM SDK's TIMGroupTipsElem: a group event tip (the stand-in has no groups).
package com.tencent.imsdk;

public class TIMGroupTipsElem extends TIMElem {
    int tipsType;

    public TIMElemType getType() {
        return TIMElemType.GroupTips;
    }

    public int getTipsType() {
        return tipsType;
    }
}
