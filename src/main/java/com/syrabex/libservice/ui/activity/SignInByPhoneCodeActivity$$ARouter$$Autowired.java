package com.syrabex.libservice.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignInByPhoneCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignInByPhoneCodeActivity substitute = (SignInByPhoneCodeActivity)target;
    // If the intent has no extras, or the key is absent, the field keeps its current value. That
    // value is null unless it was set earlier.
    substitute.phoneNum = substitute.getIntent().getExtras() == null ? substitute.phoneNum : substitute.getIntent().getExtras().getString("phoneNum", substitute.phoneNum);
    substitute.areaCode = substitute.getIntent().getExtras() == null ? substitute.areaCode : substitute.getIntent().getExtras().getString("areaCode", substitute.areaCode);
  }
}
