// Stand-in for the Tencent IM SDK's TIMFriendResult: the outcome of a friendship call for one user id.
package com.tencent.imsdk.friendship;

public class TIMFriendResult {
}
