/*
 * Single-method callback whose execute runs one action with no arguments or result.
 */
package com.lenovo.anyshare;

public interface Completable
{
	void execute();
}
