/*
 * Marker interface with no methods; implementing it requires nothing.
 */
package com.dorrerel.base.widgets.countdown;

public interface IBaseCountDownView {
}
