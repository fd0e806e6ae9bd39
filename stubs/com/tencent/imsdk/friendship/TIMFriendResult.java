// Stand-in for the Tencent IM SDK's TIMFriendResult: the outcome of a friendship call for one user id.
package com.tencent.imsdk.friendship;

public class TIMFriendResult {
    private final String identifier;
    private final int resultCode;

    public TIMFriendResult(String identifier, int resultCode) {
        this.identifier = identifier;
        this.resultCode = resultCode;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getResultCode() {
        return resultCode;
    }
}
