package com.lantabex.vot.ut;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.mine.info.PaidOutInfo;

/**
 * 保存服务器下发的充值套餐（会员、钻石）
 */
public class PayOutUtil {
    private static PayOutUtil mInstance;
    private PaidOutInfo paidOutInfo;

    public static PayOutUtil getInstance() {
        if (mInstance == null) {
            synchronized (PayOutUtil.class) {
                if (mInstance == null) {
                    mInstance = new PayOutUtil();
                }
            }
        }
        return mInstance;
    }

    public PaidOutInfo getPaidOutInfo() {
        return paidOutInfo;
    }

    /**
     * 重新向服务器读取充值套餐
     */
    public void getRechage() {
        ARouter.getInstance().navigation(NetService.class).getPaidOutInfo()
                .subscribe(new BaseObserver<PaidOutInfo>(false) {
                    @Override
                    public void onNext(PaidOutInfo info) {
                        paidOutInfo = info;
                    }
                });
    }
}
