/*
 * Generated ARouter injector for ComUtil: inject looks up SerializationService and the NetService
 * provider through ARouter and assigns the NetService to the target's mNetService.
 */
package com.lantabex.vot.ut;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;

public class ComUtil$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ComUtil substitute = (ComUtil)target;
    substitute.mNetService = ARouter.getInstance().navigation(NetService.class);
  }
}
