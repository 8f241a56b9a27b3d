/*
 * Implements ARouter's ISyringe to fill OwnerOrderFragment's status and title fields from its
 * argument Bundle under keys of the same names. The fragment's getArguments must be non-null when
 * inject runs, or the first read throws a NullPointerException.
 */
package com.dorrerel.fitment.ui.owner.order.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OwnerOrderFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OwnerOrderFragment substitute = (OwnerOrderFragment)target;
    // These keys match the ones written by OwnerOrderFragment.newInstance, so both creation paths
    // fill the same fields.
    substitute.status = substitute.getArguments().getString("status");
    substitute.title = substitute.getArguments().getString("title");
  }
}
