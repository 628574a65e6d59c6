/*
 * Checks that a DateRange's own range kind matches which ends are set: no ends needs UN_LIMIT,
 * both needs BOTH, only to allows UN_LIMIT or RIGHT, and only from allows UN_LIMIT or LEFT. A null
 * DateRange passes, and a null range kind fails every branch. On failure it adds from, to and
 * range parameters for the message.
 */
package com.telnovel.common.validate.validator.daterange;

import com.telnovel.common.pojo.DateRange;
import com.telnovel.common.validate.constraints.DateInRange;

import java.time.format.DateTimeFormatter;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.hibernate.validator.constraintvalidation.HibernateConstraintValidatorContext;

public class DateInRangeValidator implements ConstraintValidator<DateInRange, DateRange> {
    @Override
    public boolean isValid(DateRange value, ConstraintValidatorContext context) {
        if (value == null) {
            return true;
        }

        // Starts false so any combination that no branch accepts stays invalid; e.g. from set, to
        // null and range BOTH fails, while LEFT passes.
        boolean isValid = false;
        DateRange.Range range = value.getRange();
        if (value.getFrom() == null && value.getTo() == null) {
            isValid = (range == DateRange.Range.UN_LIMIT);
        } else if (value.getFrom() != null && value.getTo() != null){
            isValid = (range == DateRange.Range.BOTH);
        } else if (value.getFrom() == null) {  //  ~ , LocalDate
            isValid = (range == DateRange.Range.UN_LIMIT || range == DateRange.Range.RIGHT);
        } else if (value.getTo() == null) {  //  LocalDate, ~
            isValid = (range == DateRange.Range.UN_LIMIT || range == DateRange.Range.LEFT);
        }

        if (!isValid) {
            String messageTemplate = context.getDefaultConstraintMessageTemplate();
            context.buildConstraintViolationWithTemplate(messageTemplate);

            // The Hibernate context supplies the {from}, {to} and {range} message parameters, with
            // '_' for a missing end or range kind.
            HibernateConstraintValidatorContext c = context.unwrap(HibernateConstraintValidatorContext.class);
            // A missing end or range kind is shown as "_", so the message still interpolates when
            // the range kind is null.
            c.addMessageParameter("from", (value.getFrom() == null) ? "_" : value.getFrom().format(DateTimeFormatter.ISO_DATE));
            c.addMessageParameter("to", (value.getTo() == null) ? "_" : value.getTo().format(DateTimeFormatter.ISO_DATE));
            c.addMessageParameter("range", (range == null) ? "_" : range.toString());
        }
        return isValid;
    }
}
