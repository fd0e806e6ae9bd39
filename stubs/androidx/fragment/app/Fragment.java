// Stand-in for androidx.fragment's Fragment: a fragment whose FragmentManager drives its lifecycle through the
// short-named members the app overrides (q0 attach, u0 create, y0/T0 view, o0 activity-created, U0 view state
// restored, R0 start, P0 resume, K0 pause, S0 stop, B0 destroy view, z0 destroy, C0 detach).
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.support.v4.app.Fragment {
    static final int INITIALIZING = 0, CREATED = 1, ACTIVITY_CREATED = 2, STARTED = 3, RESUMED = 4;

    int mState = INITIALIZING;
    FragmentManager mFragmentManager;
    FragmentManager mChildFragmentManager;
    Bundle mArguments;
    String mTag;
    int mContainerId;
    ViewGroup mContainer;
    View mView;
    boolean mAdded, mRemoving, mHidden, mDetached, mUserVisibleHint = true;

    public Fragment() {
    }

    // --- accessors, as the callers spell them ---
    public final FragmentActivity l() { return mFragmentManager == null ? null : mFragmentManager.activity(); }
    public final Context u() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }
    public Context getContext() { return l(); }
    public final Bundle s() { return mArguments; }
    public final Bundle getArguments() { return mArguments; }
    public void G1(Bundle args) { mArguments = args; }
    public void setArguments(Bundle args) { G1(args); }
    public final String T(int resId) { return u().getString(resId); }
    public final String getString(int resId) { return T(resId); }
    public final String V() { return mTag; }
    public final Fragment G() { return mFragmentManager == null ? null : mFragmentManager.mParent; }
    public final boolean X() { return mUserVisibleHint; }
    public final boolean e0() { return mHidden; }
    public final boolean d0() { return mAdded; }
    public final boolean j0() { return mRemoving; }
    public final boolean m0() {
        return d0() && !e0() && mView != null && mView.getVisibility() == View.VISIBLE;
    }
    public final View getView() { return mView; }

    public final FragmentManager t() {
        if (mChildFragmentManager == null) mChildFragmentManager = new FragmentManager(l(), this);
        return mChildFragmentManager;
    }

    // --- lifecycle members the framework overrides ---
    public void q0(Activity activity) { }
    public void u0(Bundle savedInstanceState) { onCreate(savedInstanceState); }
    public void onCreate(Bundle savedInstanceState) { }
    public View y0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void T0(View view, Bundle savedInstanceState) { }
    public void o0(Bundle savedInstanceState) { }
    public void U0(Bundle savedInstanceState) { }
    public void R0() { onStart(); }
    public void onStart() { }
    public void P0() { }
    public void K0() { }
    public void S0() { }
    public void B0() { onDestroyView(); }
    public void onDestroyView() { }
    public void z0() { }
    public void C0() { }
    public void E0(boolean hidden) { }
    public void P1(boolean isVisibleToUser) { mUserVisibleHint = isVisibleToUser; }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    LayoutInflater layoutInflater() { return LayoutInflater.from(l()); }

    /** One step up or down the lifecycle, with the child fragments following their parent. */
    void moveToState(int target) {
        while (mState < target) {
            switch (mState) {
                case INITIALIZING:
                    q0(l());
                    u0(null);
                    t().dispatch(CREATED);
                    break;
                case CREATED:
                    mContainer = mFragmentManager.container(mContainerId);
                    mView = y0(layoutInflater(), mContainer, null);
                    if (mView != null) {
                        T0(mView, null);
                        if (mContainer != null) mContainer.addView(mView);
                    }
                    o0(null);
                    U0(null);
                    t().dispatch(ACTIVITY_CREATED);
                    break;
                case ACTIVITY_CREATED:
                    R0();
                    t().dispatch(STARTED);
                    break;
                case STARTED:
                    P0();
                    t().dispatch(RESUMED);
                    break;
            }
            mState++;
        }
        while (mState > target) {
            switch (mState) {
                case RESUMED:
                    t().dispatch(STARTED);
                    K0();
                    break;
                case STARTED:
                    t().dispatch(ACTIVITY_CREATED);
                    S0();
                    break;
                case ACTIVITY_CREATED:
                    t().dispatch(CREATED);
                    B0();
                    if (mView != null && mContainer != null) mContainer.removeView(mView);
                    mView = null;
                    mContainer = null;
                    break;
                case CREATED:
                    t().dispatch(INITIALIZING);
                    z0();
                    C0();
                    break;
            }
            mState--;
        }
    }
}
