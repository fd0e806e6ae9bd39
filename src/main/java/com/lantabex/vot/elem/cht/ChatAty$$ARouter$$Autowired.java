/*
 * Copies a ChatAty's launch extras into its routed fields and looks up its NetService through
 * ARouter. inject casts the target to ChatAty, so it must only be handed that activity, and only
 * after its Intent is set.
 */
package com.lantabex.vot.elem.cht;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.info.UserInfo;

public class ChatAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatAty substitute = (ChatAty)target;
    // getStringExtra returns null for a missing key, so each absent extra leaves its field null;
    // ChatAty.initView later replaces these only with non-empty extras.
    substitute.userName = substitute.getIntent().getStringExtra("userName");
    substitute.userId = substitute.getIntent().getStringExtra("userId");
    substitute.photoUrl = substitute.getIntent().getStringExtra("photoUrl");
    substitute.userInfo = (UserInfo) substitute.getIntent().getParcelableExtra("userInfo");
    substitute.netService = ARouter.getInstance().navigation(NetService.class);
  }
}
