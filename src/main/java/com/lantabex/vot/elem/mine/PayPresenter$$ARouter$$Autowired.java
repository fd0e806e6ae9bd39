package com.lantabex.vot.elem.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;

public class PayPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * Fills netService from the NetService provider registered with ARouter. target must be a
   * PayPresenter, or the cast throws.
   */
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayPresenter substitute = (PayPresenter)target;
    substitute.netService = ARouter.getInstance().navigation(NetService.class);
  }
}
