// Stand-in for androidx.fragment's FragmentManager: keeps the added fragments of an activity (or of a parent
// fragment) and moves each one through its lifecycle as the host's state changes and as transactions run.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity mActivity;
    final Fragment mParent;
    final ArrayList<Fragment> mActive = new ArrayList<>();
    final ArrayList<Runnable> mPending = new ArrayList<>();
    final Handler mHandler = new Handler(Looper.getMainLooper());
    int mState = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        mActivity = activity;
        mParent = parent;
    }

    FragmentActivity activity() {
        return mParent != null ? mParent.getActivity() : mActivity;
    }

    public List<Fragment> getFragments() {
        execPendingActions();
        ArrayList<Fragment> added = new ArrayList<>();
        for (Fragment f : mActive) {
            if (!f.mDetached) added.add(f);
        }
        return added;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        execPendingActions();
        for (Fragment f : mActive) {
            if (tag != null && tag.equals(f.mTag)) return f;
        }
        return null;
    }

    ViewGroup container(int id) {
        if (id == 0) return null;
        View v = mParent != null ? (mParent.mView == null ? null : mParent.mView.findViewById(id)) : activity().findViewById(id);
        if (!(v instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id) + " for fragment");
        }
        return (ViewGroup) v;
    }

    void enqueue(Runnable action) {
        mPending.add(action);
        mHandler.post(this::execPendingActions);
    }

    void execPendingActions() {
        while (!mPending.isEmpty()) {
            mPending.remove(0).run();
        }
    }

    void dispatch(int state) {
        execPendingActions();
        mState = state;
        for (Fragment f : new ArrayList<>(mActive)) {
            f.moveToState(f.mDetached ? Math.min(state, Fragment.CREATED) : state);
        }
    }

    void addFragment(Fragment f) {
        if (mActive.contains(f)) throw new IllegalStateException("Fragment already added: " + f);
        f.mAdded = true;
        f.mRemoving = false;
        mActive.add(f);
        f.moveToState(mState);
    }

    /** detach keeps the fragment but destroys its view; attach brings the view back. */
    void setDetached(Fragment f, boolean detached) {
        if (f.mDetached == detached || !mActive.contains(f)) return;
        f.mDetached = detached;
        f.mAdded = !detached;
        f.moveToState(detached ? Math.min(mState, Fragment.CREATED) : mState);
    }

    void removeFragment(Fragment f) {
        if (!mActive.remove(f)) return;
        f.mRemoving = true;
        f.mAdded = false;
        f.moveToState(Fragment.INITIALIZING);
        f.mRemoving = false;
        f.mDetached = false;
        f.mChildFragmentManager = null;
    }
}
