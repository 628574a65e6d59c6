/*
 * Drives a small controller through MockMvc to check what the two argument resolvers hand to
 * handler methods. /ip echoes the @IPValue string, and /geo joins GeoMeta's ip, country and city
 * with spaces. The tests then set the X-Forwarded-For, geo_country and geo_city headers or the
 * remote address and compare the response bodies.
 */
package com.telnovel.common.ip;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

class ArgumentResolverTest {

    @RestController
    static class Controller {
        @GetMapping("/geo")
        String geo(GeoMeta geo) {
            return geo.getIp() + " " + geo.getCountryCode() + " " + geo.getCityCode();
        }

        @GetMapping("/ip")
        String ip(@IPValue String ip) {
            return ip;
        }
    }

    /**
     * Both custom resolvers are registered directly on a standalone MockMvc, so no application
     * context is started.
     */
    final MockMvc mvc = MockMvcBuilders.standaloneSetup(new Controller())
            .setCustomArgumentResolvers(new GeoMethodArgumentResolver(), new IPMethodArgumentResolver())
            .build();

    String body(RequestBuilder request) throws Exception {
        return mvc.perform(request).andReturn().getResponse().getContentAsString();
    }

    @Test
    void ipComesFromFirstForwardedAddressElseRemoteAddress() throws Exception {
        assertEquals("203.0.113.7", body(get("/ip").header("X-Forwarded-For", "203.0.113.7, 10.0.0.1")));
        // No forwarded header is sent here, so the post-processor's remote address is the one
        // expected back.
        assertEquals("198.51.100.2", body(get("/ip").with(request -> {
            request.setRemoteAddr("198.51.100.2");
            return request;
        })));
    }

    @Test
    void geoHeadersFillTheCodes() throws Exception {
        assertEquals("203.0.113.7 CN SH",
                body(get("/geo").header("X-Forwarded-For", "203.0.113.7").header("geo_country", "CN").header("geo_city", "SH")));
        // Without X-Forwarded-For the ip is MockMvc's default remote address 127.0.0.1. The absent
        // geo_city header leaves cityCode null, which the concatenation prints as "null".
        assertEquals("127.0.0.1 CN null", body(get("/geo").header("geo_country", "CN")));
    }
}
