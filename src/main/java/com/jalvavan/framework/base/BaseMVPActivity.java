/*
 * Base activity that sets up the screen in onCreate (route injection, presenter, EventBus
 * registration, layout, ButterKnife binding, then initView and status bar) and releases EventBus,
 * presenter and bindings in onDestroy. Each lifecycle callback also pushes its ActivityEvent into
 * lifecycleSubject, which backs the LifecycleProvider methods so Rx streams can end with the
 * activity. One LoadingDialogFragment is created on the first showLoading and reused after that.
 * Every instance listens for the all_activity_logout tag and finishes when it is posted.
 */
package com.jalvavan.framework.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.framework.R;
import com.gyf.immersionbar.ImmersionBar;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.framework.view.LoadingDialogFragment;
import com.jalvavan.util.ActivityUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public abstract class BaseMVPActivity<P extends IPresenter> extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {
    public Unbinder unbinder;
    public P presenter;
    /**
     * BehaviorSubject replays the latest event to each new subscriber, so a stream bound mid-life
     * still sees the current state.
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    public LoadingDialogFragment loadingDialog;

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindActivity ends the stream at the event opposite the latest one; for example, a stream
        // bound after RESUME completes on PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }
    public void dismissLoading(){
        // dismiss skips a dialog already dismissed and removes one whose show has not run yet.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }
    public void showLoading(){
        if(loadingDialog==null){
            loadingDialog=new LoadingDialogFragment();
        }
        // No second show happens while the dialog is visible or either of the other two checks
        // holds.
        if(loadingDialog.isVisible()||loadingDialog.j0()||loadingDialog.d0()){
            return;
        }
        loadingDialog.show(getSupportFragmentManager(),"LoadingDialogFragment");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        ARouter.getInstance().inject(this);
        presenter = createPresenter();
        EventBus.getDefault().register(this);
        // A layout id of 0 or less skips setContentView; ButterKnife still binds afterwards.
        int layoutId = getLayoutId();
        if (layoutId > 0) {
            setContentView(layoutId);
        }
        // Binding comes after setContentView so the annotated views exist, and before initView so
        // they can be used there.
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        initStatusBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        EventBus.getDefault().unregister(this);
        if (null != presenter) {
            presenter.onDestroy();
            presenter = null;
        }
        // EMPTY is excluded and the field is nulled, so unbind runs at most once.
        if (null != unbinder&&Unbinder.EMPTY!=unbinder) {
            unbinder.unbind();
            unbinder=null;
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleSubject.onNext(ActivityEvent.STOP);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    public P createPresenter(){
        return null;
    }
    public void initStatusBar(){
        // A full-screen activity keeps its window as it is; any other gets a colorPrimaryDark
        // status bar, with keyboard handling and auto dark mode turned on.
        if(!ActivityUtils.isFullScreen(this)){
            ImmersionBar.with(this)
                    .statusBarColor(R.color.colorPrimaryDark)
                    .d(R.color.colorPrimaryDark)
                    .Q(false)
                    .keyboardEnable(true)
                    .autoDarkModeEnable(true,0.2f)
                    .init();
        }
    }
    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    @Subscriber(tag = "all_activity_logout")
    public void logout(String tag) {
        finish();
    }

}
