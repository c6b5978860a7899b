/*
 * Declares a field annotation, readable through reflection at run time, that carries an optional
 * id string.
 */
package com.ixnotec.richengine.render;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DynamicViewId {
    String id() default "";
}
