/*
 * Fills SpFr's injected fields: NetService from the ARouter provider, and type, product and remark
 * from the fragment's arguments Bundle.
 */
package com.lantabex.vot.elem.cheng;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;

public class SpFr$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SpFr substitute = (SpFr)target;
    substitute.netService = ARouter.getInstance().navigation(NetService.class);
    // getArguments must not be null when inject runs; a missing type key gives 0 from getInt, and
    // a missing string key gives null.
    substitute.type = substitute.getArguments().getInt("type");
    substitute.product = substitute.getArguments().getString("product");
    substitute.remark = substitute.getArguments().getString("remark");
  }
}
