/*
 * Holds the layout resource id for a class; runtime retention lets InjectUtils read it by
 * reflection.
 */
package com.dorrerel.base.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LayoutId {
    int value();
}
