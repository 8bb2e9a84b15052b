package com.syrabex.applive.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.syrabex.applive.server.entiey.GreetMessageBean;

public class GreetingMessageActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    GreetingMessageActivity substitute = (GreetingMessageActivity)target;
    // A missing or null extra leaves greetMessage null: the editor adds a new greeting.
    substitute.greetMessage = substitute.getIntent().getParcelableExtra("greetMessage");
  }
}
