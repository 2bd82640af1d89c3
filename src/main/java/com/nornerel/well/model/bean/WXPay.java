/*
 * Reply for creating a payment order: a code string and a nested resultCode object holding
 * prepayId, noncestr, timestamp and sign. resultCode is null when the reply omits it, so check
 * code before reading the nested fields.
 */
package com.nornerel.well.model.bean;

/**
 * 微信支付下单: code 为 "10000" 时成功
 */
public class WXPay {
    private String code;
    private ResultCodeEntity resultCode;

    public String getCode() {
        return code;
    }

    public ResultCodeEntity getResultCode() {
        return resultCode;
    }

    public static class ResultCodeEntity {
        private String prepayId;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getPrepayId() {
            return prepayId;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
