/*
 * Fills ItLocal's netService with the NetService provider registered in ARouter. This happens when
 * ItLocal.initViews calls ARouter.getInstance().inject(this).
 */
package com.lantabex.vot.elem.cheng;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;

public class ItLocal$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast means inject must be given an ItLocal.
    ItLocal substitute = (ItLocal)target;
    substitute.netService = (NetService) ARouter.getInstance().navigation(NetService.class);
  }
}
