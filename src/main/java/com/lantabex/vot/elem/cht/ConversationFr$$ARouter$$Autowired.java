/*
 * Each inject call fetches ARouter's serialization service into a field, then resolves the
 * NetService provider and writes it into the target's netService.
 */
package com.lantabex.vot.elem.cht;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;

/**
 * Fills ConversationFr.netService from ARouter. The target must be a ConversationFr, or the cast throws.
 */
public class ConversationFr$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast comes before any write to the target, so a wrong target leaves it untouched.
    ConversationFr substitute = (ConversationFr)target;
    substitute.netService = ARouter.getInstance().navigation(NetService.class);
  }
}
