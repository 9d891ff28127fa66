/*
 * Declares an empty constants class with no fields or methods.
 */
package com.talnero.full_live.utils;

public class TCConstants  {
}
