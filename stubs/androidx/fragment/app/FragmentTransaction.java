// Stand-in for androidx.fragment's FragmentTransaction: add/remove/attach/detach collected and run in order
// on commit (posted to the main looper as the library does) or at once on commitNow.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    final FragmentManager mManager;
    final ArrayList<Runnable> mOps = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        fragment.mFragmentManager = mManager;
        fragment.mContainerId = containerViewId;
        fragment.mTag = tag;
        mOps.add(() -> mManager.addFragment(fragment));
        return this;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public FragmentTransaction remove(Fragment fragment) {
        mOps.add(() -> mManager.removeFragment(fragment));
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        mOps.add(() -> mManager.setDetached(fragment, true));
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        mOps.add(() -> mManager.setDetached(fragment, false));
        return this;
    }

    Runnable run() {
        return () -> {
            for (Runnable op : mOps) op.run();
        };
    }

    public int commit() {
        mManager.enqueue(run());
        return 0;
    }

    public void commitNow() {
        mManager.execPendingActions();
        run().run();
    }
}
