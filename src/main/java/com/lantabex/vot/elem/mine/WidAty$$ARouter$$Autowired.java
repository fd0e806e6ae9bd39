/*
 * Fills WidAty's injectable fields when injection is requested: the CharmValueInfo comes from its
 * launching intent and the NetService from the router.
 */
package com.lantabex.vot.elem.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.mine.info.CharmValueInfo;

public class WidAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The launching intent must carry a CharmValueInfo under "charmVInfo". WidAty.initView reads its
    // fields without a null check.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is a WidAty, so any other object throws ClassCastException here.
    WidAty substitute = (WidAty)target;
    substitute.charmInfo = (CharmValueInfo) substitute.getIntent().getParcelableExtra("charmVInfo");
    // The router resolves the service by its interface type.
    substitute.netService = ARouter.getInstance().navigation(NetService.class);
  }
}
