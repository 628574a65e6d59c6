package com.telnovel.common.validate.constraints;

import com.telnovel.common.pojo.DateRange;
import com.telnovel.common.validate.validator.daterange.DateInRangeValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * Checks that a DateRange's missing or present ends agree with the range kind it carries.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = DateInRangeValidator.class)
public @interface DateInRange {
    /**
     * The validator sets {from} and {to} as ISO dates, or '_' for a missing end.
     */
    String message() default "from: '{from}', to: '{to}' not in range: '{range}'";
    Class<?>[] groups() default {};
    Class<? extends Payload>[] payload() default {};

    DateRange.Range[] range() default DateRange.Range.UN_LIMIT;
}
