/*
 * Exercises the lite @CondNotEmpty validator by stacking four conditions on the same field pair.
 * Each condition compares v with the null, empty, equal and not-equal rules. firedConds validates
 * a Conds, collects the field errors on a, and reduces each message to the name of its cond. This
 * shows exactly which rules demanded a value.
 */
package com.telnovel.common.validate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ValidateUtilTest {

    /**
     * All four rules guard field a; only their cond and compareValue differ.
     */
    @CondNotEmpty(field = "a", fieldValid = "v", cond = ValidateCond.NUll)
    @CondNotEmpty(field = "a", fieldValid = "v", cond = ValidateCond.Empty)
    @CondNotEmpty(field = "a", fieldValid = "v", cond = ValidateCond.Equal, compareValue = "x")
    @CondNotEmpty(field = "a", fieldValid = "v", cond = ValidateCond.NotEqual, compareValue = "x")
    public static class Conds {
        String a;
        String v;

        Conds(String a, String v) {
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

    /** The conds whose violation each reports on field a, sorted. */
    static String firedConds(String a, String v) {
        // The regex keeps the word inside cond[...]; "'a' cannot be empty when 'v' cond[Equal]
        // value: x" becomes "Equal".
        return ValidateUtil.validate(new Conds(a, v)).getFieldErrors("a").stream()
                .map(e -> e.getDefaultMessage().replaceAll(".*cond\\[(\\w+)].*", "$1"))
                .sorted().collect(Collectors.joining(" "));
    }

    @Test
    void condNotEmptyRequiresFieldWhenItsCondHolds() {
        // For a null and v null: NUll fires, Empty fires, and NotEqual fires because null is not
        // "x".
        assertEquals("Empty NUll NotEqual", firedConds(null, null));
        // v "" is not null, so NUll passes while Empty and NotEqual still fire.
        assertEquals("Empty NotEqual", firedConds("", ""));
        assertEquals("Equal", firedConds(null, "x"));
        assertEquals("NotEqual", firedConds(null, "y"));
        // A non-empty a passes every rule before v is read.
        assertEquals("", firedConds("set", null));
    }

    @Test
    void errMessageGivesFieldAndMessage() {
        assertEquals("[a]: 'a' cannot be empty when 'v' cond[Equal] value: x",
                ValidateUtil.errMessage(ValidateUtil.validate(new Conds(null, "x"))));
    }
}
