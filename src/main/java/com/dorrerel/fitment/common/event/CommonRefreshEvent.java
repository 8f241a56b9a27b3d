/*
 * An event that carries either a JSON string or an integer type, set by separate constructors.
 * Whichever field a constructor does not set keeps its default: null for jsonData, 0 for type.
 */
package com.dorrerel.fitment.common.event;

@Deprecated
public class CommonRefreshEvent {
    public static final int PAY = 0x112;
    public static final int ClOSE_WEB = 0x66666; // 关闭h5刷新
    private String jsonData;


    public CommonRefreshEvent(String jsonData) {
        this.jsonData = jsonData;
    }

    public String getJsonData() {
        return jsonData;
    }

    private int type;

    public CommonRefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
