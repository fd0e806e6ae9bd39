package com.lantabex.vot.wit.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;

public class ReportDg$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportDg substitute = (ReportDg)target;
    // Fills netService from the ARouter registry. submitFeedback needs it before it can send
    // anything.
    substitute.netService = ARouter.getInstance().navigation(NetService.class);
  }
}
