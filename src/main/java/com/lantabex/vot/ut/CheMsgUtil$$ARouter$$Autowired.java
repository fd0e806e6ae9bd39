/*
 * Generated ARouter injector for CheMsgUtil: inject looks up the SerializationService and the
 * NetService provider through ARouter and stores the NetService in the target's mNetService field.
 */
package com.lantabex.vot.ut;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;

public class CheMsgUtil$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheMsgUtil substitute = (CheMsgUtil)target;
    substitute.mNetService = ARouter.getInstance().navigation(NetService.class);
  }
}
