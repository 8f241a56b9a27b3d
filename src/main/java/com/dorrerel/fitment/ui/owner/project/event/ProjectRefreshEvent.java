/*
 * Wraps a ProjectDetailsBean so that project details can travel as an event object to any
 * subscriber of this type.
 */
package com.dorrerel.fitment.ui.owner.project.event;

import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;

public class ProjectRefreshEvent {

    private ProjectDetailsBean bean;

    public ProjectRefreshEvent(ProjectDetailsBean bean){
        this.bean = bean;
    }

    public ProjectDetailsBean getBean() {
        return bean;
    }
}
