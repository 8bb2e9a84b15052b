/*
 * Fills CallFakeActivity's routed fields from its launching Intent: the callee from the
 * "userCommonBean" serializable extra and the call type from the "type" int extra.
 */
package com.syrabex.applive.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.libservice.server.entity.UserCommonBean;

public class CallFakeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CallFakeActivity substitute = (CallFakeActivity)target;
    substitute.callee = (UserCommonBean) substitute.getIntent().getSerializableExtra("userCommonBean");
    // When the "type" extra is absent, the field keeps its current value, which is 0 unless set
    // earlier.
    substitute.callType = substitute.getIntent().getIntExtra("type", substitute.callType);
  }
}
