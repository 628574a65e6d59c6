/*
 * Validates objects by hand outside of request binding. validate runs a shared Bean Validation
 * validator, wrapped for Spring, and collects the results in an Errors. errMessage flattens that
 * Errors into one readable line.
 */
package com.telnovel.common.validate;

import java.util.stream.Collectors;

import javax.validation.Validation;

import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.Errors;
import org.springframework.validation.FieldError;
import org.springframework.validation.ObjectError;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;
import org.springframework.validation.beanvalidation.SpringValidatorAdapter;

/**
 * 手动验证的工具类
 */
public class ValidateUtil {

    private static Validator validatorInstance;

    /**
     * @param obj 待验证对象
     * @return 验证结果 Errors hasErrors() 如果错误 则返回 true
     */
    public static <T> Errors validate(T obj) {
        // The object name recorded in the errors is the class's fully qualified name.
        Errors errors = new BeanPropertyBindingResult(obj, obj.getClass().getName());
        ValidationUtils.invokeValidator(validatorInstance(), obj, errors);
        return errors;
    }

    /**
     * 将错误信息拼接为 [字段]: 信息 形式
     *
     * @param errors 验证结果
     * @return 以 ", " 连接的错误信息
     */
    public static String errMessage(Errors errors) {
        // A field error on name with message "must not be null" gives "[name]: must not be null".
        // Entries are joined with ", ", so no errors gives "".
        return errors.getAllErrors().stream().map(err -> {
            // FieldError is a subclass of ObjectError, so it must be tested first to keep its
            // field prefix.
            if (err instanceof FieldError) {
                return String.format("[%s]: %s", ((FieldError) err).getField(), err.getDefaultMessage());
            } else if (err instanceof ObjectError) {
                return err.getDefaultMessage();
            } else {
                return "other error";
            }
        }).collect(Collectors.joining(", "));
    }

    private static Validator validatorInstance() {
        // The validator is built on first use from the default javax factory and then reused by
        // later calls.
        if (validatorInstance == null) {
            validatorInstance = new SpringValidatorAdapter(Validation.buildDefaultValidatorFactory().getValidator());
        }
        return validatorInstance;
    }
}
