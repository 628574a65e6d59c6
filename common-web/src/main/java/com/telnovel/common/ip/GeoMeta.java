/*
 * Holds a caller's IP, country code and city code as bean properties.
 */
package com.telnovel.common.ip;

import lombok.Getter;
import lombok.Setter;

/**
 * 请求方的IP、国家代码和城市代码，由 GeoMethodArgumentResolver 填充
 */
@Getter
@Setter
public class GeoMeta {
    String ip;
    String countryCode;
    String cityCode;
}
