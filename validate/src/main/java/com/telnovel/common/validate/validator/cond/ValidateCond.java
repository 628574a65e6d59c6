/*
 * Conditions CondNotEmptyValidator tests on the companion property's string value.
 */
package com.telnovel.common.validate.validator.cond;

public enum ValidateCond {
    NUll,
    Empty,
    Equal,
    NotEqual
}
