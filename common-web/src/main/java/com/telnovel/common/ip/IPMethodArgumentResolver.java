/*
 * Turns a handler parameter marked @IPValue into the caller's IP address as a string. Spring MVC
 * calls supportsParameter first and calls resolveArgument only for parameters it accepted.
 * resolveArgument hands the request to the static getRemoteIP, which other code can also call
 * directly with a NativeWebRequest.
 */
package com.telnovel.common.ip;

import javax.servlet.http.HttpServletRequest;

import org.springframework.core.MethodParameter;
import org.springframework.lang.Nullable;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

/**
 * 将 @IPValue 参数解析为请求方的外部IP
 */
public class IPMethodArgumentResolver implements HandlerMethodArgumentResolver {
    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        return parameter.hasParameterAnnotation(IPValue.class);
    }

    @Override
    public Object resolveArgument(MethodParameter parameter, @Nullable ModelAndViewContainer mavContainer, NativeWebRequest webRequest, @Nullable WebDataBinderFactory binderFactory) throws Exception {
        return getRemoteIP(webRequest);
    }

    /**
     * Behind the proxy the first address of X-Forwarded-For is the caller's; without that header
     * the servlet request's remote address is.
     */
    public static String getRemoteIP(NativeWebRequest webRequest) {
        String forwarded = webRequest.getHeader("X-Forwarded-For");
        // hasText lets a header that is empty or only spaces fall through to the remote address.
        if (StringUtils.hasText(forwarded)) {
            return forwarded.split(",")[0].trim();
        }
        return webRequest.getNativeRequest(HttpServletRequest.class).getRemoteAddr();
    }
}
