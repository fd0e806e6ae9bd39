package com.lantabex.vot.elem.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.info.UserInfo;

public class AlbumFr$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlbumFr substitute = (AlbumFr)target;
    // Reads the Parcelable under "userInfo" from the bundle getArguments() returns; if the key is absent the
    // field is null.
    substitute.userInfo = (UserInfo) substitute.getArguments().getParcelable("userInfo");
  }
}
