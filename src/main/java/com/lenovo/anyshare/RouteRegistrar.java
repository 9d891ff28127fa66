package com.lenovo.anyshare;

/**
 * A set of routes; each *UriInit registers one under RouterServiceRegistry and Router.init loads them.
 */
public interface RouteRegistrar {
    void registerRoutes(RouteCollector collector);
}
