/*
 * Single-method callback that receives an HTTP status code and an exception.
 */
package com.telnovel.common.web.httpclient;

public interface HttpHandler {
    void handle(int statusCode,Exception ex);
}
