package com.dalrazo.app.web.utils;

/**
 * The remote play API's answer, sent as JSON: success with data, or an error message.
 */
public class ReturnData {
    private boolean success;
    private String errorMsg;
    private Object data;

    public ReturnData setErrorMsg(String errorMsg) {
        this.success = false;
        this.errorMsg = errorMsg;
        return this;
    }

    public ReturnData setData(Object data) {
        this.success = true;
        this.data = data;
        return this;
    }
}
