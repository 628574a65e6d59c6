/*
 * Checks that a CodeException built from an HTTP status takes the numeric code as a string and the
 * reason phrase as its description.
 */
package com.telnovel.common.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;

class CodeExceptionTest {
    @Test
    void httpStatusGivesCodeAndReason() {
        CodeException e = new CodeException(HttpStatus.NOT_FOUND);
        assertEquals("404", e.getCode());
        assertEquals("Not Found", e.getDesc());
    }
}
