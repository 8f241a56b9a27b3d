/*
 * Copies the status string from OwnerProjectFragment's argument Bundle into its status field,
 * reading the key "status", which is the same key newInstance writes.
 */
package com.dorrerel.fitment.ui.owner.project.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OwnerProjectFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * Also fetches the router's SerializationService; the fragment's arguments must already be set,
   * because getArguments() is dereferenced directly.
   */
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OwnerProjectFragment substitute = (OwnerProjectFragment)target;
    substitute.status = substitute.getArguments().getString("status");
  }
}
