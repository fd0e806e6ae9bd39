/*
 * Builds the home screen's pager from the current user. initView hides the top bar and reads the
 * user. If there is no user, the pager gets no adapter. Ordinary users get one LocalFr page at
 * once. Special users trigger a NetService request, and its observer adds one routed fragment per
 * bar entry to the shared `fragments` list before setting the adapter. The bound views must be in
 * place before initView runs, and netService is only needed on the special-user path.
 */
package com.lantabex.vot.elem.cheng;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.jalvavan.framework.base.BaseMVPFragment;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.main.FragmentListAdapter;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.ComUtil;
import com.lantabex.vot.ut.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeFr extends BaseMVPFragment {


    @BindView(R.id.top_bar)
    public QMUITopBar mTopBar;

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    @Autowired
    public NetService netService;

    @Override
    public void initView() {
        mTopBar.setVisibility(View.GONE);

        final List<Fragment> fragments = new ArrayList<>();

        UserInfo info = UserUtil.getInstance().getUserBean();

        // With no logged-in user the method returns before any adapter is set, so the pager stays
        // empty.
        if (info == null) {

            return;
        }
        // Ordinary users get a single LocalFr page and no network call.
        if (!ComUtil.getInstance().isSpecial(info)) {

            fragments.add(new LocalFr());

            mViewPager.setAdapter(new FragmentListAdapter(getChildFragmentManager(), fragments));

            return;
        }
        // Special users get one page per bar entry returned by the server
        netService.getBarList()
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<List<BarInfo>>() {
                    @Override
                    public void onNext(List<BarInfo> bars) {


                        // Pages keep the server's order. An empty list still sets an adapter, one
                        // with zero pages.
                        for (int i = 0; i < bars.size(); i++) {

                            BarInfo bar = bars.get(i);

                            // The navigation result is cast, so the route must resolve to a
                            // Fragment. Each entry's type, product and remark travel as that
                            // fragment's arguments.
                            Fragment fragment = (Fragment) ARouter.getInstance().build("/fragment/SpFragment")
                                    .withInt("type", bar.type)
                                    .withString("product", bar.product)
                                    .withString("remark", bar.remark)
                                    .navigation();

                            fragments.add(fragment);

                        }


                        // The adapter is set once, after the loop, so the pager sees the whole
                        // list. The child fragment manager makes the pages belong to this
                        // fragment.
                        mViewPager.setAdapter(new FragmentListAdapter(getChildFragmentManager(), fragments));

                    }
                });

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the caller attaches the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

}
