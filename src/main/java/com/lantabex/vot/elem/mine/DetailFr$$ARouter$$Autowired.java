/*
 * Sets DetailFr's NetService field by looking up the provider through ARouter so that requestData
 * can issue its order-list calls.
 */
package com.lantabex.vot.elem.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;

public class DetailFr$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetailFr substitute = (DetailFr)target;
    // Only netService is assigned; no arguments are read from the fragment.
    substitute.netService = ARouter.getInstance().navigation(NetService.class);
  }
}
