/*
 * Unchecked exception holding a string code and a description; every constructor reduces an HTTP
 * status or integer to that string code, and single-argument forms leave the description empty.
 */
package com.telnovel.common.exception;

import org.springframework.http.HttpStatus;

public class CodeException extends RuntimeException {
    String code;
    String desc;

    public CodeException(HttpStatus httpStatus) {
        // For example, HttpStatus.NOT_FOUND yields code "404" and description "Not Found".
        this.code = String.valueOf(httpStatus.value());
        this.desc = httpStatus.getReasonPhrase();
    }

    public CodeException(String code) {
        this(code, "");
    }

    public CodeException(Integer code) {
        this(code, "");
    }

    public CodeException(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public CodeException(Integer code, String desc) {
        this.code = String.valueOf(code);
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
