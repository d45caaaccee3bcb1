package com.ixvera.yingepin.base;

/**
 * EventBus 消息，code 见 BaseAppConfig
 */
public class GeneralMessageEvent<T> {

    private int code;

    public GeneralMessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
