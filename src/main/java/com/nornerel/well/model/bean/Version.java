/*
 * Update-check reply: versioncode, size, update_log and path. versioncode is a string, so
 * comparing it numerically requires parsing it to an integer first.
 */
package com.nornerel.well.model.bean;

/**
 * 版本信息
 */
public class Version {
    private String versioncode;
    private String size;
    private String update_log;
    private String path;

    public String getVersioncode() {
        return versioncode;
    }

    public String getSize() {
        return size;
    }

    public String getUpdate_log() {
        return update_log;
    }

    public String getPath() {
        return path;
    }
}
