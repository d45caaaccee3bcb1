/*
 * Carries an int code and an optional payload through EventBus. With the one-argument constructor,
 * the payload stays null.
 */
package com.ixvera.yingepin.base;

/**
 * EventBus 消息，code 见 BaseAppConfig
 */
public class GeneralMessageEvent<T> {

    /**
     * Its value sits outside the codes listed in BaseAppConfig.
     */
    public static final int SEND_MESSAGE = 1042;

    private int code;
    private T data;

    public GeneralMessageEvent(int code) {
        this.code = code;
    }

    public GeneralMessageEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }
}
