/*
 * Declares a public class that has no fields or methods yet.
 */
package com.norlanix.api.constant;

public class SMEErrorCode {
}
