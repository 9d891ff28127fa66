package io.agora.rtc.models;

/**
 * Stand-in for the Agora RTC SDK's user info (native SDK, not available on the JVM): a user's
 * numeric id and account name.
 */
public class UserInfo {
    public int uid;
    public String userAccount;
}
