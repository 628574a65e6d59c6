/*
 * Checks a CondNotEmpty rule on a whole bean. initialize copies the annotation's settings into the
 * fields, then isValid reads both named properties as strings through BeanUtils. A non-empty field
 * always passes; otherwise the result depends on the companion property and cond, and a failure is
 * reported against the checked field.
 */
package com.telnovel.common.validate.validator.cond;

import com.telnovel.common.validate.constraints.CondNotEmpty;

import java.util.Objects;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.beanutils.BeanUtils;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

public class CondNotEmptyValidator implements ConstraintValidator<CondNotEmpty, Object> {
    String fieldName;
    String fieldValidName;
    String compareValue;
    ValidateCond validateCond;

    @Override
    public boolean isValid(Object o, ConstraintValidatorContext constraintValidatorContext) {
        boolean isValid = true;
        try {
            Assert.hasLength(fieldName,"fieldName cannot be null");
            Assert.hasLength(fieldValidName, "fieldValidName cannot be null");

            // A null or empty string value for the field falls through to the condition check.
            String str = BeanUtils.getProperty(o, fieldName);
            if (StringUtils.hasLength(str)) {
                return true;
            }

            String validStr = BeanUtils.getProperty(o, fieldValidName);
            // Each case is false exactly when the field is required: e.g. cond Equal, compareValue
            // "1", companion "1" and an empty field give invalid; NUll requires the field only
            // when the companion is null.
            switch (validateCond) {
                case NUll:
                    isValid = validStr != null;
                    break;
                case Empty:
                    isValid = !StringUtils.isEmpty(validStr);
                    break;
                case Equal:
                    isValid = !Objects.equals(validStr, compareValue);
                    break;
                case NotEqual:
                    isValid = Objects.equals(validStr, compareValue);
                    break;
            }
            if (!isValid) {
                String messageTemplate = constraintValidatorContext.getDefaultConstraintMessageTemplate();
                // The default class-level violation is replaced by one built from the same
                // template but attached to the field's property node.
                constraintValidatorContext.disableDefaultConstraintViolation();
                constraintValidatorContext.buildConstraintViolationWithTemplate(messageTemplate)
                        .addPropertyNode(fieldName)
                        .addConstraintViolation();
            }
            return isValid;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void initialize(CondNotEmpty constraintAnnotation) {
        fieldName = constraintAnnotation.field();
        fieldValidName = constraintAnnotation.fieldValid();
        compareValue = constraintAnnotation.compareValue();
        validateCond = constraintAnnotation.cond();
    }
}
