/*
 * Unchecked exception with no message or fields, signalling by its type alone.
 */
package com.telnovel.common.exception;

public class NotFoundException extends RuntimeException {
}
