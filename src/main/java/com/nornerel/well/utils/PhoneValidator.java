package com.nornerel.well.utils;

/**
 * 手机号校验
 */
public class PhoneValidator {

    /**
     * An 11-digit mainland mobile number: 1, then 3-9, then nine digits.
     */
    public static boolean isValidPhone(String phone) {
        // matches needs the whole string, so spaces or a +86 prefix fail.
        return phone.matches("1[3-9]\\d{9}");
    }
}
