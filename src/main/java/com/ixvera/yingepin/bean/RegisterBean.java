/*
 * Holds an account's id, utype, token, mobile, username and avatars with no logic. utype is an int
 * that defaults to 0 when never set, so a 0 cannot be told apart from a missing value; the other
 * fields are Strings and stay null until set. The class is not Serializable.
 */
package com.ixvera.yingepin.bean;

/**
 * 登录 / 注册返回的账号
 */
public class RegisterBean {

    private String id;
    private int utype;
    private String token;
    private String mobile;
    private String username;
    private String avatars;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUtype() {
        return utype;
    }

    public void setUtype(int utype) {
        this.utype = utype;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatars() {
        return avatars;
    }

    public void setAvatars(String avatars) {
        this.avatars = avatars;
    }
}
