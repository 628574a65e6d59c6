package com.telnovel.common.validate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * When field <b>fieldValid</b> matches <b>cond</b>, field <b>field</b> can't be null or empty
 *
 */

@Constraint(validatedBy = CondNotEmptyValidator.class)
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Repeatable(value = MultiCond.class)
public @interface CondNotEmpty {

	// The braced names are filled from this annotation's attributes when the message is built, so
	// renaming an attribute means updating this template too.
	String message() default "'{field}' cannot be empty when '{fieldValid}' cond[{cond}] value: {compareValue}";

	// Bean Validation requires groups and payload on every constraint annotation.
	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};

	/**
	 * Default cond is {Empty}
	 */
	ValidateCond cond() default ValidateCond.Empty;

	/**
	 * Field name for check not null or not empty
	 */
	String field();

	/**
	 * Field name for comparison
	 */
	String fieldValid();

	/**
	 * Value that fieldValid is compared against
	 */
	String compareValue() default "";
}
