package com.lenovo.anyshare;

/**
 * The login module's service, registered with the router as "/login/service/login"; its presence
 * tells that the login module is installed.
 */
public interface LoginService {
}
