/*
 * Container that lets CondNotEmpty be repeated on one class, so several conditional checks can
 * apply together.
 */
package com.telnovel.common.validate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface MultiCond {

	// When CondNotEmpty is repeated, the compiler gathers every occurrence into this array.
	CondNotEmpty[] value();

}
