/*
 * Copies the launching intent's "playUrl" extra into the activity's playUrl field when the
 * activity is injected; the field keeps its current value if the intent has no extras.
 */
package com.syrabex.appuser.ui.activity.video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoPlayActivity substitute = (VideoPlayActivity)target;
    // Bundle.getString with a default returns the field's own value when the key is missing, so an
    // absent extra never overwrites playUrl.
    substitute.playUrl = substitute.getIntent().getExtras() == null ? substitute.playUrl : substitute.getIntent().getExtras().getString("playUrl", substitute.playUrl);
  }
}
