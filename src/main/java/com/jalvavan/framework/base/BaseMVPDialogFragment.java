/*
 * Dialog counterpart of the MVP base. onCreate injects routes and builds the presenter,
 * onCreateView takes its view from createView and binds ButterKnife, onActivityCreated optionally
 * registers EventBus and then calls initView, and onDestroy releases the presenter and the
 * bindings. Each callback also emits its FragmentEvent into lifecycleSubject: after super on the
 * way up, and before super for pause, stop, destroy view, detach and destroy. That subject drives
 * the LifecycleProvider methods.
 */
package com.jalvavan.framework.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.util.ActivityUtils;
import com.jalvavan.util.StatusBarUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import org.simple.eventbus.EventBus;

public abstract class BaseMVPDialogFragment<P extends IPresenter> extends DialogFragment implements LifecycleProvider<FragmentEvent> {
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    public View rootView;
    public Unbinder unbinder;
    public P presenter;

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindFragment ends the stream at the opposite event; for example, a stream bound after
        // CREATE_VIEW completes on DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public void onDestroyView() {
        // This unregisters only when useEventBus is true, matching the registration in onActivityCreated, so an
        // override must return the same value both times.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
        if (useEventBus()) { //如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
        }
        // Only rootView is dropped with the view; the presenter and the unbinder are kept until
        // onDestroy.
        rootView = null;

    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);

    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A presenter is built here only if none exists yet; onCreate normally creates one first.
        if (presenter == null) {
            presenter = createPresenter();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (useEventBus()) { //如果要使用eventbus请将此方法返回true
            EventBus.getDefault().register(this);
        }
        // initView runs after the ButterKnife binding done in onCreateView and after any EventBus
        // registration, so it can use bound views.
        initView();
    }

    public abstract P createPresenter();

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first, so fields set by ARouter are already filled when createPresenter
        // runs.
        ARouter.getInstance().inject(this);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view from createView is both bound by ButterKnife and returned as the fragment's
        // view.
        rootView = createView(inflater, container);
        // The unbinder kept here is released in onDestroy.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
        // A null presenter is allowed; otherwise it gets onDestroy and the field is cleared.
        if (null != presenter) {
            presenter.onDestroy();
            presenter = null;
        }
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    public abstract void initView();

    /**
     * Returns false by default; override it to return true to register in onActivityCreated and unregister in onDestroyView.
     */
    public boolean useEventBus() {
        return false;
    }
    /**
     * Call this only while the dialog exists, since getDialog() is dereferenced on the first line.
     * A full-screen window is left unchanged; otherwise the status bar color is set to
     * transparent.
     */
    public void setStatusBarTransparent() {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        if (ActivityUtils.isWindowFullScreen(window)) {
        } else {
            if (getDialog() != null && getDialog().getWindow() != null) {
                StatusBarUtil.setColor(getDialog().getWindow(), ContextCompat.getColor(getActivity(), android.R.color.transparent));
            }
        }
    }
}
