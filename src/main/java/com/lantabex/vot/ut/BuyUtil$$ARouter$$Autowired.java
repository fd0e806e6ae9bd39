/*
 * ARouter injector that runs when ARouter.inject is called on a BuyUtil. It resolves the
 * NetService provider through ARouter and assigns it to the target's mNetService.
 */
package com.lantabex.vot.ut;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;

public class BuyUtil$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BuyUtil substitute = (BuyUtil)target;
    // The cast throws ClassCastException if target is not a BuyUtil.
    substitute.mNetService = ARouter.getInstance().navigation(NetService.class);
  }
}
