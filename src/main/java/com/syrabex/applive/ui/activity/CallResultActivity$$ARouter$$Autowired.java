/*
 * Copies the parcelable extra named callBean into the page's public field. When the extra is
 * missing the field stays null, and the page then finishes.
 */
package com.syrabex.applive.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class CallResultActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    CallResultActivity substitute = (CallResultActivity)target;
    substitute.callBean = substitute.getIntent().getParcelableExtra("callBean");
  }
}
