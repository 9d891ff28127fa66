/*
 * Module exception carrying an integer code with a message, a cause, or both, each passed
 * unchanged to the base constructor.
 */
package com.talnero.ccm;

import com.talnero.core.lang.ModuleException;

public class OperateException extends ModuleException {
    public OperateException(int code, String text) {
        super(code, text);
    }

    public OperateException(int code, String text, Throwable throwable) {
        super(code, text, throwable);
    }

    public OperateException(int code, Throwable throwable) {
        super(code, throwable);
    }
}
