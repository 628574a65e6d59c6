/*
 * Runs a Spring Boot web application that plugs both argument resolvers into Spring MVC through
 * the WebMvcConfigurer callback. It exposes GET /geo and GET /ip, which return what the resolvers
 * produced: the filled GeoMeta and the caller's IP string.
 */
package com.telnovel.common.example;

import com.telnovel.common.ip.GeoMeta;
import com.telnovel.common.ip.GeoMethodArgumentResolver;
import com.telnovel.common.ip.IPMethodArgumentResolver;
import com.telnovel.common.ip.IPValue;

import java.util.List;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Example host: registers the two argument resolvers and serves GET /geo and GET /ip.
 */
@SpringBootApplication
@RestController
public class ExampleApplication implements WebMvcConfigurer {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
        resolvers.add(new GeoMethodArgumentResolver());
        resolvers.add(new IPMethodArgumentResolver());
    }

    @GetMapping("/geo")
    public GeoMeta geo(GeoMeta geoMeta) {
        return geoMeta;
    }

    @GetMapping("/ip")
    public String ip(@IPValue String ip) {
        return ip;
    }
}
