/*
 * Gives a MeFr its NetService by asking ARouter for that provider type. inject casts its argument,
 * so it must receive a MeFr, and it must run before the fragment makes any network call.
 */
package com.lantabex.vot.elem.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;

public class MeFr$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeFr substitute = (MeFr)target;
    substitute.netService = ARouter.getInstance().navigation(NetService.class);
  }
}
