/*
 * Copies the routed argument into a CallAIResultActivity by reading the serializable
 * "callMatchBean" extra from its launch intent into the field of that name. A missing extra leaves
 * the field null.
 */
package com.syrabex.applive.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.libservice.server.result.CallMatchBean;

public class CallAIResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CallAIResultActivity substitute = (CallAIResultActivity)target;
    substitute.callMatchBean = (CallMatchBean) substitute.getIntent().getSerializableExtra("callMatchBean");
  }
}
