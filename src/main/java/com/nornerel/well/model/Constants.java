package com.nornerel.well.model;

/**
 * baseUrl is read once, when the class is initialized. Later property changes are ignored.
 */
public class Constants {
    // 服务器根地址, 以 "/" 结尾; 测试和启动时用系统属性 well.baseUrl 指向本机的替代服务
    public static final String baseUrl = System.getProperty("well.baseUrl", "http://127.0.0.1:8080/");
}
