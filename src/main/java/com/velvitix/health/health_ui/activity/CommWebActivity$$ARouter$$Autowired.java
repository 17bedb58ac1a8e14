/*
 * Fills CommWebActivity's webUrl from the launching intent's extras under the key "webUrl". The
 * field keeps its current value when there are no extras or no such key.
 */
package com.velvitix.health.health_ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws if inject is given any object other than a CommWebActivity.
    CommWebActivity substitute = (CommWebActivity)target;
    substitute.webUrl = substitute.getIntent().getExtras() == null ? substitute.webUrl : substitute.getIntent().getExtras().getString("webUrl", substitute.webUrl);
  }
}
