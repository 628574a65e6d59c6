/*
 * Builds a GeoMeta argument for controller parameters declared as exactly that type, taking the
 * client IP from IPMethodArgumentResolver's static helper and the country and city codes from
 * request headers.
 */
package com.telnovel.common.ip;

import org.springframework.core.MethodParameter;
import org.springframework.lang.Nullable;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

/**
 * 从Http请求获取IP、国家、城市代码，并转换成GeoMeta对象
 */
public class GeoMethodArgumentResolver  implements HandlerMethodArgumentResolver {
    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        // Uses an exact class comparison, so a parameter declared as a subclass or supertype of
        // GeoMeta is not handled here.
        return parameter.getParameterType() == GeoMeta.class;
    }

    @Override
    public Object resolveArgument(MethodParameter parameter, @Nullable ModelAndViewContainer mavContainer, NativeWebRequest webRequest, @Nullable WebDataBinderFactory binderFactory) throws Exception {
        // The IP comes from the same helper IPMethodArgumentResolver uses, so both resolvers
        // report the same address for a request.
        String ip = IPMethodArgumentResolver.getRemoteIP(webRequest);

        GeoMeta rtn = new GeoMeta();
        rtn.setIp(ip);
        // Country and city codes come only from request headers; a missing header leaves the field
        // null.
        rtn.setCountryCode(webRequest.getHeader("geo_country")); //get country code
        rtn.setCityCode(webRequest.getHeader("geo_city")); //get city code

        // A new GeoMeta is built for each call, so nothing is shared between requests.
        return rtn;
    }

}
