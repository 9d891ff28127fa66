package com.talnero.login.model;

/**
 * The server's answer to a request for an SMS verification code; the callers only hand it on.
 */
public class VerifyCodeResponse {
}
