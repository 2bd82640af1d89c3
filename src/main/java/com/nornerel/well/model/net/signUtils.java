/*
 * Returns a copy of the input with "sign", the DeviceHashUtils.md5 of all values in key order
 * followed by the current Unix seconds and a fixed string, and "time", those seconds; the input
 * map is left unchanged.
 */
package com.nornerel.well.model.net;

import com.nornerel.well.utils.DeviceHashUtils;

import java.util.Map;
import java.util.TreeMap;

public class signUtils {
    public static TreeMap<String,String>sign(TreeMap<String,String>map){

        TreeMap<String,String>retMap=new TreeMap<String,String>();
        retMap.putAll(map);
        StringBuilder stringBuilder = new StringBuilder();

        for (Map.Entry<String, String> entry : map.entrySet()) {
            stringBuilder.append(entry.getValue());
        }
        String curTime=""+System.currentTimeMillis() / 1000;
        stringBuilder.append(curTime);
        stringBuilder.append("YOUR_SIGN_KEY");
        String sign = DeviceHashUtils.md5(stringBuilder.toString());
        // "sign" and "time" are added only after hashing, so neither is part of the hashed text.
        retMap.put("sign",sign);
        retMap.put("time",curTime);

       return retMap;
    }
}
