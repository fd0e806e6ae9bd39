/*
 * Fills the profile page's injected fields through ARouter: it looks up the NetService provider
 * and copies the userId and type extras from the Intent that opened the page.
 */
package com.lantabex.vot.elem.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;

public class OthCetAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OthCetAty substitute = (OthCetAty)target;
    substitute.netService = ARouter.getInstance().navigation(NetService.class);
    substitute.userId = substitute.getIntent().getStringExtra("userId");
    // When the Intent has no type extra, the field keeps the value it already held instead of
    // being reset.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
