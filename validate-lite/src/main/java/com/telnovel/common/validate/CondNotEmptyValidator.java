/*
 * Checks one CondNotEmpty rule against a whole bean. initialize copies the annotation's attributes
 * into fields, and isValid then reads both named properties as strings through BeanUtils. The
 * field passes if it has text; otherwise the rule chosen by cond decides. On failure, the
 * violation is re-pointed at the checked property.
 */
package com.telnovel.common.validate;

import java.util.Objects;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.beanutils.BeanUtils;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

public class CondNotEmptyValidator implements ConstraintValidator<CondNotEmpty, Object> {

    /**
     * These four fields are set only by initialize, so isValid relies on it having run first.
     */
    String fieldName;
    String fieldValidName;
    String compareValue;
    ValidateCond validateCond;


    @Override
    public boolean isValid(Object o, ConstraintValidatorContext constraintValidatorContext) {
        try {
            Assert.hasLength(fieldName, "fieldName cannot be null");
            Assert.hasLength(fieldValidName, "fieldValidName cannot be null");
            // An error reading either property ends in the catch below and gives false.
            String str = BeanUtils.getProperty(o, fieldName);
            // A non-empty field passes at once, so cond is only looked at when field is null or
            // "".
            if (StringUtils.hasLength(str)) {
                return true;
            }
            String validStr = BeanUtils.getProperty(o, fieldValidName);
            boolean isValid = true;
            // Each case fails when its trigger holds. For example, with Equal, compareValue "A"
            // and fieldValid "A", isValid is false; with fieldValid "B" it stays true.
            switch (validateCond) {
                case Empty:
                    isValid = !StringUtils.isEmpty(validStr);
                    break;
                case NUll:
                    isValid = validStr != null;
                    break;
                case Equal:
                    isValid = !Objects.equals(validStr, compareValue);
                    break;
                case NotEqual:
                    isValid = Objects.equals(validStr, compareValue);
                    break;
                default:
                    break;
            }
            // 设置错误信息属性名
            if (!isValid) {
                String messageTemplate = constraintValidatorContext.getDefaultConstraintMessageTemplate();
                // The default violation is replaced by one with the same template attached to
                // fieldName, so the error is reported on that property instead of on the whole
                // object.
                constraintValidatorContext.disableDefaultConstraintViolation();
                constraintValidatorContext.buildConstraintViolationWithTemplate(messageTemplate)
                        .addPropertyNode(fieldName)
                        .addConstraintViolation();
            }

            return isValid;
        } catch (Exception e) {
            // Any failure, including the Assert checks on empty names, counts as invalid.
            return false;
        }
    }

    @Override
    public void initialize(CondNotEmpty constraintAnnotation) {
        this.fieldName = constraintAnnotation.field();
        this.fieldValidName = constraintAnnotation.fieldValid();
        this.compareValue = constraintAnnotation.compareValue();
        this.validateCond = constraintAnnotation.cond();
    }

}
