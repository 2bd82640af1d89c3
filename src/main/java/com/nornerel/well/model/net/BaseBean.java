package com.nornerel.well.model.net;

/**
 * 接口返回: status 1 成功, -1 失败, -9 购物车为空; msg 提示; result 数据
 */
public class BaseBean<T> {
    /**
     * status stays 0 when the reply has no status key, and 0 matches none of the codes above.
     */
    private int status;
    private String msg;
    private T result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
