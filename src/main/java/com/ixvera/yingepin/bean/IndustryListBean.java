/*
 * Represents one node of a three-level tree: the top level holds id, categoryname and a child list
 * of ChildBeanX, and each ChildBeanX holds its own child list of ChildBean leaves. Only the middle
 * level carries a check flag, so a selection can be stored per sub-level but not on top or leaf
 * entries. There is no logic, and none of the three classes is Serializable.
 */
package com.ixvera.yingepin.bean;

import java.util.List;

/**
 * 行业三级树：行业 / 子行业 / 职位
 */
public class IndustryListBean {

    private String id;
    private String categoryname;
    private List<ChildBeanX> child;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public List<ChildBeanX> getChild() {
        return child;
    }

    public void setChild(List<ChildBeanX> child) {
        this.child = child;
    }

    public static class ChildBeanX {
        private String id;
        private String categoryname;
        /**
         * Starts false and changes only through setCheck; nothing here clears the flag on sibling
         * entries.
         */
        private boolean check;
        private List<ChildBean> child;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        /**
         * Referred to from outside as IndustryListBean.ChildBeanX.ChildBean; it has no child list,
         * so the tree ends at this third level.
         */
        public static class ChildBean {
            private String id;
            private String categoryname;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCategoryname() {
                return categoryname;
            }

            public void setCategoryname(String categoryname) {
                this.categoryname = categoryname;
            }
        }
    }
}
