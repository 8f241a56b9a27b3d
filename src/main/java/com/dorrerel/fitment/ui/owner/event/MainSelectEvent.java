/*
 * Carries the index of a main-screen section as an event payload, built either with the
 * constructor or with static shortcuts for four of the five constants.
 */
package com.dorrerel.fitment.ui.owner.event;

public class MainSelectEvent {

    public static final int HOME = 0;
    public static final int MESSAGE = 1;
    public static final int SHOPPING = 2;
    public static final int ME = 3;
    /**
     * Has no static shortcut, so callers pass it to the constructor.
     */
    public static final int TASK_CENTER = 4;

    private int position;


    public static MainSelectEvent getHomeEvent(){
        return new MainSelectEvent(HOME);
    }

    public static MainSelectEvent getShoppingEvent(){
        return new MainSelectEvent(SHOPPING);
    }

    public static MainSelectEvent getMessageEvent(){
        return new MainSelectEvent(MESSAGE);
    }

    public static MainSelectEvent getMeEvent(){
        return new MainSelectEvent(ME);
    }

    public MainSelectEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

}
