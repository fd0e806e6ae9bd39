/*
 * Injects the email screen's network service: when inject is called with that activity, it looks
 * up the NetService provider through the router and assigns it to netService.
 */
package com.lantabex.vot.elem.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;

public class BEmailAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BEmailAty substitute = (BEmailAty)target;
    substitute.netService = ARouter.getInstance().navigation(NetService.class);
  }
}
