/*
 * Checks that two @CondNotEmpty annotations on one class are each evaluated and each reports only
 * its own field. The first uses the default cond and the second uses Equal with "coded".
 * Validating an Item with a given type shows which one fires.
 */
package com.telnovel.common.validate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.validation.Errors;

class MultiCondTest {

    @CondNotEmpty(field = "name", fieldValid = "type")
    @CondNotEmpty(field = "code", fieldValid = "type", cond = ValidateCond.Equal, compareValue = "coded")
    public static class Item {
        String type;
        String name;
        String code;

        Item(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }

    @Test
    void eachRepeatedConditionReportsItsField() {
        // With type "" the default-cond rule requires name. The Equal rule passes because "" is
        // not "coded", so only name is reported.
        Errors errors = ValidateUtil.validate(new Item(""));
        assertEquals(1, errors.getErrorCount());
        assertEquals("name", errors.getFieldError().getField());

        // With type "coded" the default-cond rule is satisfied, but Equal matches, so only code is
        // required.
        errors = ValidateUtil.validate(new Item("coded"));
        assertEquals(1, errors.getErrorCount());
        // errMessage prefixes the field in brackets, followed by the message with the condition
        // name and compareValue filled in.
        assertEquals("[code]: 'code' cannot be empty when 'type' cond[Equal] value: coded", ValidateUtil.errMessage(errors));
    }
}
