/*
 * Holds no fields, so only the object's class carries meaning.
 */
package com.dorrerel.fitment.ui.user.event;

public class OnOrderSubmitEvent {
}
