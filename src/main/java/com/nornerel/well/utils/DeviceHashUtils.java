/*
 * Provides a random UUID per install, kept in PrefsUtils, and an MD5 hex digest of UTF-8 text.
 */
package com.nornerel.well.utils;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class DeviceHashUtils {

    /**
     * 本次安装的设备标识, 首次生成后保存
     */
    public static String getDeviceUuid() {
        PrefsUtils prefs = PrefsUtils.getInstance();
        String uuid = prefs.getString("device.uuid", "");
        // An empty stored value means nothing was saved yet, so a new UUID is generated and
        // stored; later calls return that same value.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            prefs.putString("device.uuid", uuid);
        }
        return uuid;
    }

    /**
     * 32 位小写 md5
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            // Signum 1 keeps the number positive, and %032x pads with leading zeros so the result
            // always has 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
