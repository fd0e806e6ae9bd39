/*
 * Fills MebAty's injected fields. fromPage comes from the launching intent's "fromPage" string
 * extra and is null when that extra is absent. netService is the NetService provider that ARouter
 * resolves.
 */
package com.lantabex.vot.elem.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;

public class MebAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MebAty substitute = (MebAty)target;
    substitute.fromPage = substitute.getIntent().getStringExtra("fromPage");
    substitute.netService = ARouter.getInstance().navigation(NetService.class);
  }
}
