/*
 * Rejects a DateRange only when both ends are set and from is strictly after to; a null value, an
 * open end or equal dates all pass. On failure it adds from and to message parameters, formatted
 * as ISO dates.
 */
package com.telnovel.common.validate.validator.daterange;

import com.telnovel.common.pojo.DateRange;
import com.telnovel.common.validate.constraints.DateRangeOrder;

import java.time.format.DateTimeFormatter;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.hibernate.validator.constraintvalidation.HibernateConstraintValidatorContext;

public class DateRangeOrderValidator implements ConstraintValidator<DateRangeOrder, DateRange> {
    @Override
    public boolean isValid(DateRange value, ConstraintValidatorContext constraintValidatorContext) {
        if (value == null) {
            return true;
        }

        // isAfter is strict, so from one day after to fails while from equal to to passes.
        if (value.getFrom() == null || value.getTo() == null || !value.getFrom().isAfter(value.getTo())) {
            return true;
        }

        String messageTemplate = constraintValidatorContext.getDefaultConstraintMessageTemplate();
        constraintValidatorContext.buildConstraintViolationWithTemplate(messageTemplate);

        // The parameters go through the Hibernate context, since the standard context has no
        // method for adding message parameters.
        HibernateConstraintValidatorContext c = constraintValidatorContext.unwrap(HibernateConstraintValidatorContext.class);
        c.addMessageParameter("from", (value.getFrom() == null) ? "_" : value.getFrom().format(DateTimeFormatter.ISO_DATE));
        c.addMessageParameter("to", (value.getTo() == null) ? "_" : value.getTo().format(DateTimeFormatter.ISO_DATE));

        return false;
    }
}
