// Stand-in for androidx.fragment's Fragment: a fragment whose FragmentManager drives its lifecycle through the
// members the app overrides (onAttach, onCreate, onCreateView/onViewCreated, onActivityCreated, onViewStateRestored,
// onStart, onResume, onPause, onStop, onDestroyView, onDestroy, onDetach).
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
    public final FragmentActivity getActivity() { return mFragmentManager == null ? null : mFragmentManager.activity(); }
    public final Context requireContext() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }
    public Context getContext() { return getActivity(); }
    public final Bundle getArguments() { return mArguments; }
    public void setArguments(Bundle args) { mArguments = args; }
    public final String getString(int resId) { return requireContext().getString(resId); }
    public final String getTag() { return mTag; }
    public final Fragment getParentFragment() { return mFragmentManager == null ? null : mFragmentManager.mParent; }
    public final boolean getUserVisibleHint() { return mUserVisibleHint; }
    public final boolean isHidden() { return mHidden; }
    public final boolean d0() { return mAdded; }
    public final boolean j0() { return mRemoving; }
    public final boolean isVisible() {
        return d0() && !isHidden() && mView != null && mView.getVisibility() == View.VISIBLE;
    }
    public final View getView() { return mView; }

    public final FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) mChildFragmentManager = new FragmentManager(getActivity(), this);
        return mChildFragmentManager;
    }

    // --- lifecycle members the framework overrides ---
    public void onAttach(Activity activity) { }
    public void onCreate(Bundle savedInstanceState) { }
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void onViewCreated(View view, Bundle savedInstanceState) { }
    public void onActivityCreated(Bundle savedInstanceState) { }
    public void onViewStateRestored(Bundle savedInstanceState) { }
    public void onStart() { }
    public void onResume() { }
    public void onPause() { }
    public void onStop() { }
    public void onDestroyView() { }
    public void onDestroy() { }
    public void onDetach() { }
    public void onHiddenChanged(boolean hidden) { }
    public void P1(boolean isVisibleToUser) { mUserVisibleHint = isVisibleToUser; }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    LayoutInflater layoutInflater() { return LayoutInflater.from(getActivity()); }

    /** One step up or down the lifecycle, with the child fragments following their parent. */
    void moveToState(int target) {
        while (mState < target) {
            switch (mState) {
                case INITIALIZING:
                    onAttach(getActivity());
                    onCreate(null);
                    getChildFragmentManager().dispatch(CREATED);
                    break;
                case CREATED:
                    mContainer = mFragmentManager.container(mContainerId);
                    mView = onCreateView(layoutInflater(), mContainer, null);
                    if (mView != null) {
                        onViewCreated(mView, null);
                        if (mContainer != null) mContainer.addView(mView);
                    }
                    onActivityCreated(null);
                    onViewStateRestored(null);
                    getChildFragmentManager().dispatch(ACTIVITY_CREATED);
                    break;
                case ACTIVITY_CREATED:
                    onStart();
                    getChildFragmentManager().dispatch(STARTED);
                    break;
                case STARTED:
                    onResume();
                    getChildFragmentManager().dispatch(RESUMED);
                    break;
            }
            mState++;
        }
        while (mState > target) {
            switch (mState) {
                case RESUMED:
                    getChildFragmentManager().dispatch(STARTED);
                    onPause();
                    break;
                case STARTED:
                    getChildFragmentManager().dispatch(ACTIVITY_CREATED);
                    onStop();
                    break;
                case ACTIVITY_CREATED:
                    getChildFragmentManager().dispatch(CREATED);
                    onDestroyView();
                    if (mView != null && mContainer != null) mContainer.removeView(mView);
                    mView = null;
                    mContainer = null;
                    break;
                case CREATED:
                    getChildFragmentManager().dispatch(INITIALIZING);
                    onDestroy();
                    onDetach();
                    break;
            }
            mState--;
        }
    }
}
