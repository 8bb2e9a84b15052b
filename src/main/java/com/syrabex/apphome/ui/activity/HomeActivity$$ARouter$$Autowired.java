/*
 * Copies the "jumpPath" and "userId" string extras from the target HomeActivity's launching intent
 * into its fields of the same names, for ARouter's autowiring.
 */
package com.syrabex.apphome.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeActivity substitute = (HomeActivity) target;
    // When the intent has no extras bundle, or the key is absent, the field keeps whatever value
    // it already held.
    substitute.jumpPath = substitute.getIntent().getExtras() == null ? substitute.jumpPath : substitute.getIntent().getExtras().getString("jumpPath", substitute.jumpPath);
    substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("userId", substitute.userId);
  }
}
