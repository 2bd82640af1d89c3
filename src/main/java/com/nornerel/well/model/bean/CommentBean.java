/*
 * One product review row: author name and avatar, text, time and an img field, all strings
 * straight from JSON. add_time is not parsed here, so any date formatting is left to whoever
 * displays it.
 */
package com.nornerel.well.model.bean;

/**
 * 商品评论
 */
public class CommentBean {
    private String username;
    private String content;
    private String add_time;
    private String head_pic;
    private String img;

    public String getUsername() {
        return username;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getImg() {
        return img;
    }
}
