/*
 * Marker type with no methods, used to bound presenters' model parameter.
 */
package com.dorrerel.base.mvp;

public interface BaseModel {
}
