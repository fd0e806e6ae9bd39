/*
 * Fills the injected fields of a MyAttentionFr: it looks up the serialization service and
 * NetService through ARouter, then copies the int "fromPage" out of the fragment's arguments.
 */
package com.lantabex.vot.elem.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;

public class MyAttentionFr$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyAttentionFr substitute = (MyAttentionFr)target;
    substitute.netService = ARouter.getInstance().navigation(NetService.class);
    // getArguments() must be non-null, so the fragment has to be created with an arguments bundle;
    // if the bundle lacks "fromPage", the field gets 0.
    substitute.fromPage = substitute.getArguments().getInt("fromPage");
  }
}
