/*
 * Copies the routing arguments into a BasicInfoFr: inject reads the parcelable "userInfo" and the
 * int "type" from the fragment's argument Bundle and assigns them straight to its fields.
 */
package com.lantabex.vot.elem.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.info.UserInfo;

public class BasicInfoFr$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BasicInfoFr substitute = (BasicInfoFr)target;
    // getArguments() is dereferenced without a check, so the fragment must already have its
    // arguments set when inject runs; a missing "type" key reads as 0.
    substitute.userInfo = (UserInfo) substitute.getArguments().getParcelable("userInfo");
    substitute.type = substitute.getArguments().getInt("type");
  }
}
