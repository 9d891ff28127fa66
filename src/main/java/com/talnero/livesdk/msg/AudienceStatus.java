/*
 * Lists four audience states, Watch, Apply, Link and Deny, in that order.
 */
package com.talnero.livesdk.msg;

public enum AudienceStatus {
    Watch,
    Apply,
    Link,
    Deny
}
