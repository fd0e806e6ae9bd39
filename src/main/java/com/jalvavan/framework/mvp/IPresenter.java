/*
 * Presenter contract with one teardown hook, onDestroy.
 */
package com.jalvavan.framework.mvp;

/**
 * Description: MVP框架中的Presenter接口
 */
public interface IPresenter {

    void onDestroy();
}
