package com.talnero.net.rmframework.client;

/**
 * Request methods of the mobile client. The API takes every call as a POST.
 */
public class MobileClientManager {

    public enum Method {
        POST
    }
}
