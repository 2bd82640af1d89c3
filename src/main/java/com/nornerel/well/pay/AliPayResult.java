/*
 * Extracts resultStatus from the payment SDK's result string. parse must run before
 * getResultStatus, which returns null until then, or if no part matches.
 */
package com.nornerel.well.pay;

/**
 * 支付宝返回 "resultStatus={..};memo={..};result={..}" 的解析
 */
public class AliPayResult {
    private final String rawResult;
    private String resultStatus;

    public AliPayResult(String rawResult) {
        this.rawResult = rawResult;
    }

    public void parse() {
        // For "resultStatus={X};memo={}", the first part yields X: the text after the prefix, up
        // to the part's last '}'. A matching part must contain a closing '}'.
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={")) {
                resultStatus = part.substring("resultStatus={".length(), part.lastIndexOf('}'));
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
