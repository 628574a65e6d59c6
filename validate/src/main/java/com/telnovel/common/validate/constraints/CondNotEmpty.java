/*
 * Declares a repeatable class-level constraint that requires one property to be non-empty whenever
 * another property meets a condition. CondNotEmptyValidator reads field, fieldValid, cond and
 * compareValue from it. Several instances on one class are gathered by the nested List container.
 */
package com.telnovel.common.validate.constraints;

import com.telnovel.common.validate.validator.cond.CondNotEmptyValidator;
import com.telnovel.common.validate.validator.cond.ValidateCond;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = CondNotEmptyValidator.class)
@Repeatable(CondNotEmpty.List.class)
public @interface CondNotEmpty {
    String message() default "'{field}' cannot be empty when '{fieldValid}' cond[{cond}] value: {compareValue}";
    Class<?>[] groups() default {};
    Class<? extends Payload>[] payload() default {};

    ValidateCond cond() default ValidateCond.Empty;
    String field();
    String fieldValid();
    /**
     * Read only by the Equal and NotEqual conditions; it defaults to the empty string.
     */
    String compareValue() default "";

    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface List {
        CondNotEmpty[] value();
    }
}
