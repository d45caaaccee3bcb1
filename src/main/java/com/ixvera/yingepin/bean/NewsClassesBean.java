/*
 * Holds a category id and name plus a check flag that starts false; setCheck changes only this
 * object, so keeping a single selection across a list is left to the code using these beans.
 */
package com.ixvera.yingepin.bean;

/**
 * 资讯分类，check 为本地选中状态
 */
public class NewsClassesBean {

    private String id;
    private String name;
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
