/*
 * Fills ImSheetFragmentDg's netService by asking ARouter for the NetService provider, and the
 * object passed to inject must be an ImSheetFragmentDg or the cast throws ClassCastException.
 */
package com.lantabex.vot.elem.cht;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;

public class ImSheetFragmentDg$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImSheetFragmentDg substitute = (ImSheetFragmentDg)target;
    substitute.netService = ARouter.getInstance().navigation(NetService.class);
  }
}
