/*
 * Wraps the list of decoration style tags the server returns, each tag with its name and code.
 */
package com.dorrerel.fitment.ui.owner.release.response;

import com.dorrerel.fitment.ui.owner.release.bean.FitmentStyleBean;

import java.util.List;

public class FitmentStyleResponse {
    private List<FitmentStyleBean> list;

    public List<FitmentStyleBean> getList() {
        return list;
    }

    public void setList(List<FitmentStyleBean> list) {
        this.list = list;
    }
}
