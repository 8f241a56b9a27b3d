/*
 * Copies the "status" string from WorkerProjectFragment's arguments Bundle into its
 * package-private status field when inject is called. The fragment must already have arguments
 * set, as newInstance does.
 */
package com.dorrerel.fitment.ui.worker.peoject.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WorkerProjectFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WorkerProjectFragment substitute = (WorkerProjectFragment)target;
    // The "status" key must match the key newInstance stores.
    substitute.status = substitute.getArguments().getString("status");
  }
}
