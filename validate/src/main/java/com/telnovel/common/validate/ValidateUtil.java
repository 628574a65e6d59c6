/*
 * Runs Bean Validation on any object through one lazily built Spring adapter around the default
 * validator factory, collects the results into Spring Errors, and flattens those errors into one
 * readable string. Callers validate first, optionally naming groups, then pass the returned Errors
 * to errMessage.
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

public class ValidateUtil {

    private static Validator validatorInstance;

    public static<T> Errors validate(T obj) {
        // The binding result is named after the object's fully qualified class name, and a null
        // obj fails at getClass.
        Errors errors = new BeanPropertyBindingResult(obj, obj.getClass().getName());
        ValidationUtils.invokeValidator(validatorInstance(), obj, errors);
        return errors;
    }

    public static<T> Errors validate(T obj, Object ...groups) {
        Errors errors = new BeanPropertyBindingResult(obj, obj.getClass().getName());
        // The groups travel as validation hints, which the Spring adapter treats as Bean
        // Validation groups, e.g. Group.Create.class.
        ValidationUtils.invokeValidator(validatorInstance(), obj, errors, groups);
        return errors;
    }

    public static String errMessage(Errors errors) {
        return errors.getAllErrors().stream().map((err) -> {
            // FieldError is itself an ObjectError, so it must be tested first to keep the field
            // prefix, giving e.g. "[name]: must not be empty"; the parts are joined with ", ".
            if (err instanceof FieldError) {
                return String.format("[%s]: %s", ((FieldError) err).getField(), err.getDefaultMessage());
            }
            if (err instanceof ObjectError) {
                return err.getDefaultMessage();
            }
            return "other error";
        }).collect(Collectors.joining(", "));
    }

    /**
     * Built on first use and cached in the static field for every later call.
     */
    private static Validator validatorInstance() {
        if (validatorInstance == null) {
            validatorInstance = new SpringValidatorAdapter(Validation.buildDefaultValidatorFactory().getValidator());
        }
        return validatorInstance;
    }
}
