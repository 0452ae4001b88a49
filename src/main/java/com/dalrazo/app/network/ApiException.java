package com.dalrazo.app.network;

import java.io.IOException;

/**
 * An app-server answer that carries no usable data: its "ret" code (not 200; 600 for an empty answer, 9999 for
 * empty data) and its message.
 */
public class ApiException extends IOException {
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
