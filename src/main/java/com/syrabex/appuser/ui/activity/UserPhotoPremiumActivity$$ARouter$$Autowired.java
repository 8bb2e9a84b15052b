/*
 * Copies the intent extras "userId", "otherId" and "location" into the fields of the activity
 * passed to inject. A field keeps its current value when its extra is absent, so otherId stays 0
 * unless a chat passes one.
 */
package com.syrabex.appuser.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserPhotoPremiumActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a UserPhotoPremiumActivity, or the cast throws ClassCastException.
    UserPhotoPremiumActivity substitute = (UserPhotoPremiumActivity)target;
    substitute.userId = substitute.getIntent().getLongExtra("userId", substitute.userId);
    substitute.otherId = substitute.getIntent().getLongExtra("otherId", substitute.otherId);
    substitute.location = substitute.getIntent().getIntExtra("location", substitute.location);
  }
}
