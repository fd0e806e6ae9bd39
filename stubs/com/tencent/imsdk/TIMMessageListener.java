// Stand-in for the Tencent IM SDK's TIMMessageListener: new incoming messages; true stops later listeners.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
