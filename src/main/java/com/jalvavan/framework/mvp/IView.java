package com.jalvavan.framework.mvp;

/**
 * Description: MVP框架中的View基类接口
 */
public interface IView {

    /**
     * 用来接收消息
     */
    void onMessage(MVPMessage msg);

}
