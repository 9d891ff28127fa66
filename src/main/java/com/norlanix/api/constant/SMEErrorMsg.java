/*
 * Public class with an empty body: no constants or methods are defined.
 */
package com.norlanix.api.constant;

public class SMEErrorMsg {
}
