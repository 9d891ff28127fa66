/*
 * Holds a named integer result code; the static constants give the codes for unknown, success and
 * failure outcomes.
 */
package com.lenovo.anyshare;

public class ResultCode {
    //任务被重新生成，结果是unknown
    public static int CODE_UNKNOWN = -1;
    //执行成功
    public static int CODE_SUCCESS = 1;
    //执行失败
    public static int CODE_FAILED = 2;

    private String name;
    private int code;

    public ResultCode(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }
}
