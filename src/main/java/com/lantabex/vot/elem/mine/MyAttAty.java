/*
 * Shows two tabs built from the same routed list fragment, given fromPage 0 and fromPage 1. The
 * base tab activity pairs each entry in fragments with the title from getPageTitle at the same
 * position. A page listener guards the second tab: a user whose vipgrade is 1 or lower is sent
 * back to the first tab and offered a purchase through a dialog.
 */
package com.lantabex.vot.elem.mine;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialog.v3.MessageDialog;
import com.jalvavan.util.ContextUtils;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.main.bs.BaseTabPageAty;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.BuyUtil;
import com.lantabex.vot.ut.UserUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 描述：    我的关注和粉丝页面
 */
@Route(path = "/activity/MyAttentionActivity")
public class MyAttAty extends BaseTabPageAty {

    @Autowired
    public NetService netService;

    /**
     * Evaluated when the instance is created, using the app-wide context; index 0 and 1 must stay
     * aligned with the order in which fragments are added.
     */
    public String[] tabTitles = new String[]{ContextUtils.getContext().getString(R.string.follows), ContextUtils.getContext().getString(R.string.fans)};
    public Context context;

    @Override
    public void initFragments() {
        // Kept so the anonymous page listener can cast it to AppCompatActivity when it shows the
        // dialog.
        context = this;
        Fragment followsFr = (Fragment) ARouter.getInstance().build("/fragment/MyAttentionFragment")
                .withInt("fromPage", 0)
                .navigation();
        Fragment fansFr = (Fragment) ARouter.getInstance().build("/fragment/MyAttentionFragment")
                .withInt("fromPage", 1)
                .navigation();
        // The order matters: index 0 is the fromPage 0 fragment and index 1 the fromPage 1
        // fragment, matching tabTitles and the position == 1 check below.
        fragments.add(followsFr);
        fragments.add(fansFr);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the second tab is restricted; the first tab is always reachable.
                if (position == 1) {
                    UserInfo userInfo = UserUtil.getInstance().getUserBean();
                    // 会员等级不够时退回第一页，并提示开通
                    if (userInfo.vipgrade <= 1) {
                        // Switching back happens before the dialog is shown, so the restricted
                        // page is never left selected, whether or not the user confirms.
                        viewPager.setCurrentItem(0);
                        MessageDialog.show((AppCompatActivity) context, R.string.warm_tip, R.string.need_svip_tip, R.string.txt_ok, R.string.cancel)
                                .S((dialog, v) -> {
                                    // The purchase request is bound to the activity's DESTROY
                                    // event, so its subscription ends when the activity goes away.
                                    BuyUtil.getInstance().getBuyWay(1, bindUntilEvent(ActivityEvent.DESTROY), userInfo.uid, "聊天页--我的粉丝_svip");
                                    return false;
                                });
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public String getPageTitle(int position) {
        // position is expected to be 0 or 1; any other value would throw
        // ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }

    @Override
    public void initViews() {
        mTabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getTitleResId() {
        return R.string.my_attention;
    }
}
