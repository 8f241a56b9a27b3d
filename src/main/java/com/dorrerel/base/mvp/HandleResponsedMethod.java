/*
 * Runtime-retained marker annotation with no attributes, allowed on types and methods so
 * reflection can find it.
 */
package com.dorrerel.base.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.TYPE, ElementType.METHOD })
public @interface HandleResponsedMethod {
}
