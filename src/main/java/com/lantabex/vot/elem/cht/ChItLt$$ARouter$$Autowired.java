/*
 * Fills in the ChItLt passed as target: inject looks up a NetService through the ARouter singleton
 * and stores it in the target's netService field, which ChItLt's constructor requests through
 * ARouter.getInstance().inject(this).
 */
package com.lantabex.vot.elem.cht;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;

public class ChItLt$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChItLt substitute = (ChItLt)target;
    substitute.netService = ARouter.getInstance().navigation(NetService.class);
  }
}
