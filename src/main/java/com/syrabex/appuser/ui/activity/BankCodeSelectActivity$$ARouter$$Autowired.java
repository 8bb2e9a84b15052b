/*
 * Injects route arguments into BankCodeSelectActivity by reading the bank data parcelable from the
 * launching intent into its bankInfoAndRate field.
 */
package com.syrabex.appuser.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.libservice.server.entity.WithdrawBankInfoAndRate;

public class BankCodeSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BankCodeSelectActivity substitute = (BankCodeSelectActivity)target;
    // The extra key must match the @Autowired name on that field; if the extra is absent, the
    // field is left null.
    substitute.bankInfoAndRate = (WithdrawBankInfoAndRate) substitute.getIntent().getParcelableExtra("withdrawBankInfoAndRate");
  }
}
