/*
 * Base presenter holding a lifecycle provider. The constructor runs ARouter injection, stores the
 * provider and registers with EventBus when isEventBusEnabled allows it. onDestroy unregisters and
 * drops the provider.
 */
package com.jalvavan.framework.mvp;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.LifecycleProvider;

import org.simple.eventbus.EventBus;

/**
 * Description: Presenter基类
 */
public class BasePresenter<T> implements IPresenter {
    public LifecycleProvider<T> lifecycleProvider;

    public BasePresenter(LifecycleProvider<T> lifecycleProvider) {
        ARouter.getInstance().inject(this);
        this.lifecycleProvider = lifecycleProvider;
        // Runs from the constructor, so an overriding isEventBusEnabled must not rely on subclass
        // fields.
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        // Must give the same answer as at registration time so that register and unregister stay
        // paired.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        this.lifecycleProvider = null;
    }

    public void registerEventBus() {
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 是否使用eventBus,默认为false
     */
    public boolean isEventBusEnabled() {
        return false;
    }
}
