/*
 * Base fragment that combines the MVP setup (presenter, ButterKnife, route injection, optional
 * EventBus and LoadSir) with RxLifecycle events and a derived user-visibility state. That state is
 * switched from onActivityCreated, onResume, onPause, onHiddenChanged and P1. setUserVisible
 * accepts a value only when it differs from the current one and, for becoming visible, only when
 * the parent counts as visible. Each accepted change fires onVisibilityChanged or onInvisible and
 * is passed on to visible child BaseMVPFragments, so nested pages follow their container. A
 * LoadingDialogFragment is shown through the child fragment manager.
 */
package com.jalvavan.framework.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.framework.view.LoadingDialogFragment;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import org.simple.eventbus.EventBus;

public abstract class BaseMVPFragment<P extends IPresenter> extends Fragment implements LifecycleProvider<FragmentEvent> {
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    public P presenter;
    public LoadingDialogFragment loadingDialog;
    public Unbinder unbinder;
    public View rootView;

    /**
     * True from onCreateView until onDestroyView.
     */
    public boolean viewCreated = false;
    public boolean firstVisible = true;
    /**
     * The current derived visibility; only setUserVisible changes it, and child fragments read it
     * through isParentVisible.
     */
    public boolean userVisible = false;
    // 加载Loading（是否采用加载特效）
    public boolean useLoadSir=false;
    // 加载Loading管理类
    public LoadService loadService;

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * 绑定到，Fragment的生命周期与View同步
     *
     * @return {@link RxLifecycleAndroid#bindFragment}
     */
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }


    /**
     * 分发可见性修改事件到子Fragment
     */
    public final void dispatchVisibilityToChildren(boolean visible) {
        // Only children that are not hidden and have a true user visible hint are updated;
        // children of other Fragment types are skipped.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseMVPFragment) {
                BaseMVPFragment f = (BaseMVPFragment) fragment;
                if ((!f.isHidden() && fragment.getUserVisibleHint())) {
                    f.setUserVisible(visible);
                }
            }
        }
    }

    public final void setUserVisible(boolean userVisible) {
        //如果自身为Visible，父容器为非Visible，则先不派发事件
        //等待父容器Visible后，重新设置该值再进行派发
        if (userVisible && !isParentVisible()) {
            return;
        }
        // Repeated values stop here, so the several lifecycle paths that report the same state
        // fire only one callback.
        if (this.userVisible == userVisible) {
            return;
        }
        this.userVisible = userVisible;
        // When showing, this field and this fragment's own callback come before the children,
        // because each child checks isParentVisible (this userVisible) and would otherwise return
        // early. When hiding, the children go first, then onInvisible.
        if (userVisible) {
            // firstVisible is true only for the first show after a view is created; onDestroyView sets it
            // back to true for the next view.
            if (firstVisible) {
                firstVisible = false;
                onVisibilityChanged(true);
            } else {
                onVisibilityChanged(false);
            }

            dispatchVisibilityToChildren(true);
        } else {
            dispatchVisibilityToChildren(false);
            onInvisible();
        }
    }

    public final boolean isParentVisible() {
        // No parent counts as visible; a BaseMVPFragment parent answers with its derived state,
        // and any other parent with Fragment.isVisible().
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            return true;
        }
        if (parentFragment instanceof BaseMVPFragment) {
            return ((BaseMVPFragment) parentFragment).isUserVisible();
        }
        return parentFragment.isVisible();
    }

    public final boolean isUserVisible() {
        return userVisible;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden maps to false and shown to true; setUserVisible then filters out repeats and a
        // parent that is not visible.
        if (hidden) {
            setUserVisible(false);
        } else {
            setUserVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        // Pausing clears visibility; onResume sets it again after the first show.
        if (userVisible && getUserVisibleHint()) {
            setUserVisible(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first show normally happens here, because onResume skips while firstVisible is still
        // true.
        if (!isHidden() && getUserVisibleHint()) {
            setUserVisible(true);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        //非首次显示、未隐藏且当前不可见时，重新设置为可见
        if (!firstVisible && !isHidden() && !userVisible && getUserVisibleHint()) {
            setUserVisible(true);
        }
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    /**
     * 视图创建后，根据传入的可见状态同步用户可见性
     */
    @Override
    public void P1(boolean menuVisible) {
        super.P1(menuVisible);
        // Calls are ignored until onCreateView sets viewCreated; onDestroyView clears it again.
        if (!viewCreated) {
            return;
        }
        // Only a change of direction reaches setUserVisible; for example, P1(false) while
        // userVisible is already false does nothing.
        if (menuVisible && !userVisible) {
            setUserVisible(true);
        } else if (!menuVisible && userVisible) {
            setUserVisible(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // Registration here is paired with unregistration in onDestroyView, so it happens once per created
        // view.
        if (useEventBus()) { //如果要使用eventbus请将此方法返回true
            EventBus.getDefault().register(this);
        }
        // initView runs after the ButterKnife binding in onCreateView, so bound fields are ready,
        // and after any EventBus registration.
        initView();

    }


    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // createPresenter is tried again only when onCreate left presenter null.
        if (presenter == null) {
            presenter = createPresenter();
        }
    }


    /**
     * There is no presenter by default; onViewStateRestored retries creating one, and onDestroy allows null.
     */
    public P createPresenter() {
        return null;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        // Injection comes first, so fields set by ARouter are filled when createPresenter runs.
        ARouter.getInstance().inject(this);
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = createView(inflater, container);
        unbinder = ButterKnife.bind(this, rootView);
        viewCreated = true;
        //判断是否使用LoadSir
        if (isLoadSirEnabled()) {
            loadService = LoadSir.getDefault().register(rootView, new Callback.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    BaseMVPFragment.this.onReload(v);
                }
            });
            // With LoadSir on, the returned view is the LoadSir layout built around rootView,
            // while rootView still holds the bound content; reload clicks are forwarded to
            // onReload.
            return loadService.getLoadLayout();
        } else {
            return rootView;
        }
    }

    /**
     * 点击重新加载时会回调该方法
     */
    public void onReload(View v) {
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        rootView = null;
        // Clearing viewCreated stops P1 from changing visibility until the next onCreateView.
        viewCreated = false;
        firstVisible = true;
        if (useEventBus()) { //如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
        }
        // EMPTY is skipped and the field is nulled, so unbind runs once per bound view.
        if (null != unbinder&&Unbinder.EMPTY!=unbinder) {
            unbinder.unbind();
            unbinder=null;
        }

        rootView = null;

    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        if (null != presenter) {
            presenter.onDestroy();
            presenter = null;
        }

    }

    /**
     * 是否使用 {@link LoadSir}
     */

    public boolean isLoadSirEnabled() {
        // onCreateView reads this once per view, so useLoadSir must be set before then, or this
        // method overridden.
        return useLoadSir;
    }

    /**
     *  是否使用事件总线 {@link EventBus} ，注销会在视图销毁时自动完成
     */

    public boolean useEventBus(){
        return false;
    };


    /**
     * 视图创建后进行初始化
     */
    public abstract void initView();


    /**
     * 用户可见时执行的操作
     *
     * @param isFirstVisible true:第一次可见 ; false:不是第一次可见
     */

    public void onVisibilityChanged(boolean isFirstVisible){

    }

    /**
     * 用户不可见时执行的操作
     */
    public void onInvisible(){

    }

    public void dismissLoading(){
        // dismiss skips a dialog already dismissed and removes one whose show has not run yet.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }
    public void showLoading(){
        // Created lazily and reused; it is shown with the child fragment manager, so it belongs to
        // this fragment rather than to the activity.
        if(loadingDialog==null){
            loadingDialog=new LoadingDialogFragment();
        }
        // Returns early while the dialog is visible or either of the other two checks holds.
        if(loadingDialog.isVisible()||loadingDialog.j0()||loadingDialog.d0()){
            return;
        }
        loadingDialog.show(getChildFragmentManager(),"LoadingDialogFragment");
    }
}
