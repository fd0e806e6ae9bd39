package com.lantabex.vot.elem.main;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvavan.framework.mvp.BasePresenter;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.ut.PayOutUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 首页 Presenter：加载充值套餐，上报首页收到的购买结果
 */
public class ChiefPresenter extends BasePresenter<ActivityEvent> {
    public NetService netService = ARouter.getInstance().navigation(NetService.class);

    public ChiefPresenter(MainAty mainAty) {
        super(mainAty);
    }

    public void loadPaidOutInfo() {
        PayOutUtil.getInstance().getRechage();
    }

    /**
     * 与 PayPresenter.reportPurchase 上报相同的字段
     */
    public void reportPurchase(int type, int count, double money, String source, int vipgrade, String translateid,
                               String productid, String purchasetoken, String packagename, String productpay) {
        Map<String, Object> data = new HashMap<>();
        data.put("type", type);
        if (type == 1 || type == 2) {
            data.put("vipgrade", vipgrade);
        }
        data.put("isauto", source);
        data.put("count", count);
        data.put("money", money);
        data.put("translateid", translateid);
        data.put("productid", productid);
        data.put("purchasetoken", purchasetoken);
        data.put("packagename", packagename);
        data.put("productpay", productpay);
        netService.sendHeartbeat(data)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        EventBus.getDefault().post("", "uploadHeader");
                    }
                });
    }
}
