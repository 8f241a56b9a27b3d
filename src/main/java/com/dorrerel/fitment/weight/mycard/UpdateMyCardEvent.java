/*
 * EventBus message that carries the new cart count string to the MyCardBtn instances registered on
 * the bus.
 */
package com.dorrerel.fitment.weight.mycard;

public class UpdateMyCardEvent {
    public String number;

    public UpdateMyCardEvent(String number) {
        this.number = number;
    }
}
