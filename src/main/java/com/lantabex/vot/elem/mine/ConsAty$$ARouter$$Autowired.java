/*
 * Fills the ConsAty fields marked @Autowired by reading the "fromPage" string extra from the
 * activity's launching intent and looking up the NetService provider through ARouter.
 */
package com.lantabex.vot.elem.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;

public class ConsAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConsAty substitute = (ConsAty)target;
    // getStringExtra returns null when the caller put no "fromPage" extra, and that null is later
    // copied onto the chosen recharge item.
    substitute.fromPage = substitute.getIntent().getStringExtra("fromPage");
    substitute.netService = ARouter.getInstance().navigation(NetService.class);
  }
}
