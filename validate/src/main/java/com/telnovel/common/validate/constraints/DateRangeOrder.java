package com.telnovel.common.validate.constraints;

import com.telnovel.common.validate.validator.daterange.DateRangeOrderValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * Checks that a DateRange's from is not after its to.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = DateRangeOrderValidator.class)
public @interface DateRangeOrder {
    /**
     * The validator sets {from} and {to} as ISO dates.
     */
    String message() default "from: '{from}' is after to: '{to}'";
    Class<?>[] groups() default {};
    Class<? extends Payload>[] payload() default {};
}
