/*
 * Injects dependencies into a SearchAty. inject casts the target and fills its netService through
 * ARouter's provider lookup, and also stores the SerializationService in this class's own field.
 */
package com.lantabex.vot.elem.cht;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;

public class SearchAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchAty substitute = (SearchAty)target;
    substitute.netService = ARouter.getInstance().navigation(NetService.class);
  }
}
