/*
 * Declares a class-level constraint that requires the property named by field to be non-empty
 * whenever the property named by fieldValid meets cond. CondNotEmptyValidator does the checking.
 * The nested List container lets the constraint repeat on one type.
 */
package com.telnovel.common.validate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 条件不能为空
 *      field 不为空
 *      当 fieldValid 满足 cond 条件
 */

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Repeatable(CondNotEmpty.List.class)
@Constraint(validatedBy = CondNotEmptyValidator.class)
public @interface CondNotEmpty {

    // Placeholders such as {field} and {compareValue} are filled from this annotation's own
    // attribute values when the message is built.
    String message() default "'{field}' cannot be empty when '{fieldValid}' cond[{cond}] value: {compareValue}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};


    // 校验规则开关
    ValidateCond cond() default ValidateCond.Empty;

    // 字段被校验的字段
    String field();

    // 参考被校验的字段
    String fieldValid();

    // Equal / NotEqual 条件下与 fieldValid 比较的值
    String compareValue() default "";

    // This container holds repeated uses of CondNotEmpty on the same class.
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface List {
        CondNotEmpty[] value();
    }

}
