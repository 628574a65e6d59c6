/*
 * Covers the full validate module through ValidateUtil. It checks the @CondNotEmpty conditions and
 * what happens when a constraint names a property the bean lacks. It also checks that a validation
 * group adds to the Default constraints, and how @DateInRange and @DateRangeOrder report DateRange
 * values. The helpers reduce Errors to sorted field names, cond names or the joined errMessage
 * text, so assertions are plain strings.
 */
package com.telnovel.common.validate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telnovel.common.pojo.DateRange;
import com.telnovel.common.validate.constraints.CondNotEmpty;
import com.telnovel.common.validate.constraints.DateInRange;
import com.telnovel.common.validate.constraints.DateRangeOrder;
import com.telnovel.common.validate.validator.cond.ValidateCond;

import java.time.LocalDate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.validation.constraints.NotNull;

import org.junit.jupiter.api.Test;
import org.springframework.validation.Errors;
import org.springframework.validation.FieldError;

class ValidateUtilTest {
    static final LocalDate D30 = LocalDate.of(2018, 1, 30);
    static final LocalDate D31 = LocalDate.of(2018, 1, 31);

    /**
     * The getters expose a and v as bean properties, which the cond validator reads by name.
     */
    public static class Fields {
        String a;
        String v;

        Fields(String a, String v) {
            this.a = a;
            this.v = v;
        }

        public String getA() {
            return a;
        }

        public String getV() {
            return v;
        }
    }

    @CondNotEmpty(field = "a", fieldValid = "v", cond = ValidateCond.NUll)
    @CondNotEmpty(field = "a", fieldValid = "v", cond = ValidateCond.Empty)
    @CondNotEmpty(field = "a", fieldValid = "v", cond = ValidateCond.Equal, compareValue = "x")
    @CondNotEmpty(field = "a", fieldValid = "v", cond = ValidateCond.NotEqual, compareValue = "x")
    public static class Conds extends Fields {
        Conds(String a, String v) {
            super(a, v);
        }
    }

    /**
     * The first two rules name a property the bean lacks. The third names real properties, and
     * both are null.
     */
    @CondNotEmpty(field = "nope", fieldValid = "v")
    @CondNotEmpty(field = "a", fieldValid = "nope")
    @CondNotEmpty(field = "v", fieldValid = "a")
    public static class BadNames extends Fields {
        BadNames() {
            super(null, null);
        }
    }

    /**
     * No getters are needed because these constraints sit on the fields themselves.
     */
    static class Grouped {
        @NotNull
        String always;
        @NotNull(groups = Group.Create.class)
        String onCreate;
        @NotNull(groups = Group.Update.class)
        String onUpdate;
    }

    static class Dates {
        @DateInRange
        DateRange inRange;
        @DateRangeOrder
        DateRange order;

        Dates(DateRange inRange, DateRange order) {
            this.inRange = inRange;
            this.order = order;
        }
    }

    /** The conds whose violation each reports on field a, sorted. */
    static String firedConds(String a, String v) {
        // Reduces each field error on a to its cond name, e.g. "cond[NUll]" becomes "NUll", sorted
        // and space-joined.
        return ValidateUtil.validate(new Conds(a, v)).getFieldErrors("a").stream()
                .map(e -> e.getDefaultMessage().replaceAll(".*cond\\[(\\w+)].*", "$1"))
                .sorted().collect(Collectors.joining(" "));
    }

    static String fields(Errors errors) {
        return errors.getFieldErrors().stream().map(FieldError::getField).sorted().collect(Collectors.joining(" "));
    }

    /**
     * The tests expect an empty string from this when the bean has no errors.
     */
    static String message(Object bean) {
        return ValidateUtil.errMessage(ValidateUtil.validate(bean));
    }

    @Test
    void condNotEmptyRequiresFieldWhenItsCondHolds() {
        assertEquals("Empty NUll NotEqual", firedConds(null, null));
        assertEquals("Empty NotEqual", firedConds("", ""));
        // Only Equal fires, because v equals compareValue "x".
        assertEquals("Equal", firedConds(null, "x"));
        assertEquals("NotEqual", firedConds(null, "y"));
        assertEquals("", firedConds("set", null));
    }

    @Test
    void namesTheBeanLacksMakeTheObjectInvalidAndErrMessageJoinsAll() {
        // A rule whose property lookup throws ends as invalid with its default class-level
        // message, so it becomes a global error.
        Errors errors = ValidateUtil.validate(new BadNames());
        // The "nope" field rule and the "nope" fieldValid rule give the two global errors. The v/a
        // rule gives the one field error, on v.
        assertEquals(2, errors.getGlobalErrorCount());
        assertEquals("v", fields(errors));
        // Global messages lack the "[field]: " prefix, and an unset compareValue leaves "value: "
        // empty. The parts are sorted so the check does not depend on error order.
        assertEquals("'a' cannot be empty when 'nope' cond[Empty] value: , "
                        + "'nope' cannot be empty when 'v' cond[Empty] value: , "
                        + "[v]: 'v' cannot be empty when 'a' cond[Empty] value: ",
                Stream.of(ValidateUtil.errMessage(errors).split(", ")).sorted().collect(Collectors.joining(", ")));
    }

    @Test
    void groupRunsDefaultAndItsOwnConstraints() {
        // Validating with Create runs the Default constraint on always plus Create's own; onUpdate
        // stays unchecked.
        assertEquals("always onCreate", fields(ValidateUtil.validate(new Grouped(), Group.Create.class)));
        assertEquals("always", fields(ValidateUtil.validate(new Grouped())));
    }

    @Test
    void dateInRangeRejectsRangeThatDisagreesWithItsEnds() {
        // A parsed "2018-01-30~" is LEFT, which matches its ends, and the null order field passes.
        assertEquals("", message(new Dates(DateRange.parse("2018-01-30~"), null)));
        // RIGHT with from set and to null disagrees with the ends; a null end prints as '_'.
        assertEquals("[inRange]: from: '2018-01-30', to: '_' not in range: 'RIGHT'",
                message(new Dates(new DateRange(D30, null, DateRange.Range.RIGHT), null)));
        assertEquals("[inRange]: from: '2018-01-30', to: '2018-01-31' not in range: 'UN_LIMIT'",
                message(new Dates(new DateRange(D30, D31, DateRange.Range.UN_LIMIT), null)));
    }

    @Test
    void dateRangeOrderRejectsFromAfterTo() {
        // from after to is reported on the order field with both dates in ISO form.
        assertEquals("[order]: from: '2018-01-31' is after to: '2018-01-30'",
                message(new Dates(null, DateRange.parse("2018-01-31~2018-01-30"))));
        // Equal ends and ranges open on one side pass the order check.
        for (String ok : new String[] {"2018-01-30~2018-01-30", "2018-01-31~", "~2018-01-30"}) {
            assertEquals("", message(new Dates(null, DateRange.parse(ok))));
        }
    }
}
