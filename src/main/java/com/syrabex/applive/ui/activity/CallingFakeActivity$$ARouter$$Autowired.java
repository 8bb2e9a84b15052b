/*
 * Copies the launching intent's fakeCallUser and type extras into a CallingFakeActivity's fields;
 * a missing type extra keeps the field's current value.
 */
package com.syrabex.applive.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class CallingFakeActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    CallingFakeActivity substitute = (CallingFakeActivity)target;
    substitute.fakeCallUser = substitute.getIntent().getStringExtra("fakeCallUser");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
