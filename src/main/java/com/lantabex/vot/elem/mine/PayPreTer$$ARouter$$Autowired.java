package com.lantabex.vot.elem.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;

public class PayPreTer$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * Fills netService from the NetService provider registered with ARouter. target must be a
   * PayPreTer, or the cast throws.
   */
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayPreTer substitute = (PayPreTer)target;
    substitute.netService = ARouter.getInstance().navigation(NetService.class);
  }
}
