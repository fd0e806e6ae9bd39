package com.lantabex.vot.elem.im.event;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMRefreshListener;

import java.util.List;
import java.util.Observable;

/**
 * IM 会话刷新通知，观察者收到后重新读取会话列表
 */
public class RefEvent extends Observable implements TIMRefreshListener {
    public static volatile RefEvent instance;

    public static RefEvent getInstance() {
        if (instance == null) {
            synchronized (RefEvent.class) {
                if (instance == null) {
                    instance = new RefEvent();
                }
            }
        }
        return instance;
    }

    @Override
    public void onRefresh() {
        setChanged();
        notifyObservers();
    }

    @Override
    public void onRefreshConversation(List<TIMConversation> conversations) {
        setChanged();
        notifyObservers();
    }
}
