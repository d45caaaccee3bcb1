/*
 * A three-level area tree. Each top-level entry holds a list of ChildBeanX, and each ChildBeanX
 * holds a list of ChildBean, linked downward by the child lists and upward by parentid. Only the
 * lowest level carries coordinates and a mutable check flag. LocationCity is a separate id and
 * city pair outside the tree.
 */
package com.ixvera.yingepin.bean;

import java.util.List;

/**
 * 本地地区表：省 / 市 / 区县，区县带经纬度
 */
public class AreaBean {

    private String id;
    private String categoryname;
    /**
     * Not initialised here, so it stays null until set.
     */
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
        /**
         * The id of the enclosing top-level entry, the only link back up the tree.
         */
        private String parentid;
        private String categoryname;
        /**
         * Also null until set.
         */
        private List<ChildBean> child;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        public static class ChildBean {
            private String id;
            /**
             * Points at the id of the enclosing ChildBeanX.
             */
            private String parentid;
            private String categoryname;
            /**
             * Coordinates are primitive doubles, so an unset entry reads 0.0 rather than null.
             */
            private double lat;
            private double lng;
            /**
             * Defaults to false and changes only through setCheck. Setting one entry leaves its
             * siblings' flags untouched.
             */
            private boolean check;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentid() {
                return parentid;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }

            public String getCategoryname() {
                return categoryname;
            }

            public void setCategoryname(String categoryname) {
                this.categoryname = categoryname;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }

    /** 定位所在的城市 */
    public static class LocationCity {
        /**
         * Not linked into the tree; its id is a string, like the tree's ids.
         */
        private String id;
        private String city;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
