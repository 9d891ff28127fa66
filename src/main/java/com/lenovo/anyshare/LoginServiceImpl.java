package com.lenovo.anyshare;

/**
 * The login module's registered service.
 */
public class LoginServiceImpl implements LoginService {
}
