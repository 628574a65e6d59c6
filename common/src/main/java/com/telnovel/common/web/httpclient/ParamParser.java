package com.telnovel.common.web.httpclient;

/**
 * 参数解析器
 *
 */
public interface ParamParser {
    /**
     * 将一个参数对象转换为字符串
     */
    String parse(Object object);
}
