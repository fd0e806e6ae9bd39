/*
 * Supplies MainAty's injected fields: it takes the NetService provider from ARouter and copies the
 * "fromPage" string extra from the activity's intent, so inject must be called after the intent is
 * available.
 */
package com.lantabex.vot.elem.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;

public class MainAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainAty substitute = (MainAty)target;
    substitute.netService = ARouter.getInstance().navigation(NetService.class);
    substitute.fromPage = substitute.getIntent().getStringExtra("fromPage");
  }
}
