/*
 * ARouter field injector for RelationActivity: it copies the "type" and "otherId" intent extras
 * into the activity's fields. A missing extra leaves the field's current value as the default.
 */
package com.syrabex.apphome.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RelationActivity$$ARouter$$Autowired  implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RelationActivity substitute = (RelationActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // Without an otherId extra, the field keeps its initial NO_ID.
    substitute.otherId = substitute.getIntent().getLongExtra("otherId", substitute.otherId);
  }
}
