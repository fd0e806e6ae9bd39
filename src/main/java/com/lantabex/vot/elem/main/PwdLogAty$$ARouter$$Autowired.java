/*
 * Fills PwdLogAty's injected fields: it takes the NetService provider from ARouter and copies the
 * "message" and "fromPage" string extras from the activity's intent, leaving them null when the
 * extras are absent.
 */
package com.lantabex.vot.elem.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;

public class PwdLogAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PwdLogAty substitute = (PwdLogAty)target;
    substitute.netService = ARouter.getInstance().navigation(NetService.class);
    // Both values come straight from the intent; goBackToEntry and onBackPressed check fromPage
    // for null before comparing it.
    substitute.message = substitute.getIntent().getStringExtra("message");
    substitute.fromPage = substitute.getIntent().getStringExtra("fromPage");
  }
}
