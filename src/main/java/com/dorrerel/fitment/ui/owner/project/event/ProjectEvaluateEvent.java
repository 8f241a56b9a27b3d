/*
 * Carries the request order id of a project that has been evaluated; OwnerProjectFragment uses it
 * to mark matching rows as commented.
 */
package com.dorrerel.fitment.ui.owner.project.event;

public class ProjectEvaluateEvent {

    private String id;

    public ProjectEvaluateEvent(String id){
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
