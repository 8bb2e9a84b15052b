/*
 * Fills the activity's callMatchBean field from the serializable intent extra named callMatchBean.
 * Without that extra the field stays null, and the activity then starts matching.
 */
package com.syrabex.applive.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.syrabex.libservice.server.result.CallMatchBean;

public class CallAIVideoActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    CallAIVideoActivity substitute = (CallAIVideoActivity)target;
    substitute.callMatchBean = (CallMatchBean) substitute.getIntent().getSerializableExtra("callMatchBean");
  }
}
