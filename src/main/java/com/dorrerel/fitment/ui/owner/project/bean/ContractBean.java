package com.dorrerel.fitment.ui.owner.project.bean;

import com.dorrerel.fitment.common.bean.CommonBean;

/**
 * A contract of a project. signLink is present while the contract still needs signing; its value
 * is the signing page url.
 */
public class ContractBean {
    private String contract_id;
    private String type_name;
    private CommonBean signLink;

    public String getContract_id() {
        return contract_id;
    }

    public String getType_name() {
        return type_name;
    }

    public CommonBean getSignLink() {
        return signLink;
    }
}
