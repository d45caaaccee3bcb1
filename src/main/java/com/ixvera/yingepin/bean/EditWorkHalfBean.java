/*
 * Stores a part-time job loaded for editing in two layers: top-level string fields and a nested
 * FilterInfoBean that repeats most of the same keys. FilterInfoBean alone carries wage, amount,
 * deadline, content, lat and lng, so a complete form needs both layers. Neither layer is
 * validated, and nothing keeps the two in step, so changing a field in one layer leaves its
 * counterpart as it was. Neither class implements Serializable.
 */
package com.ixvera.yingepin.bean;

/**
 * 待编辑的兼职岗位：顶层为各项 id，_filterInfo 为显示用的名称与数值
 */
public class EditWorkHalfBean {
    private String id;
    private String job_name;
    private String category;
    private String provid;
    private String cityid;
    private String district;
    private String sex;
    private String settlement;
    private String wage_type;
    /**
     * address and id exist only at the top level; the nested layer has no counterpart for either.
     */
    private String address;
    /**
     * _filterInfo stays null until set, so anything read through get_filterInfo needs a null check
     * first; the leading underscore carries into the accessor names.
     */
    private FilterInfoBean _filterInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getProvid() {
        return provid;
    }

    public void setProvid(String provid) {
        this.provid = provid;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getWage_type() {
        return wage_type;
    }

    public void setWage_type(String wage_type) {
        this.wage_type = wage_type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public FilterInfoBean get_filterInfo() {
        return _filterInfo;
    }

    public void set_filterInfo(FilterInfoBean _filterInfo) {
        this._filterInfo = _filterInfo;
    }

    /**
     * This class mirrors most top-level keys and adds the remaining job fields. It has plain
     * accessors with no conversion between the two layers.
     */
    public static class FilterInfoBean {
        private String job_name;
        private String category;
        private String provid;
        private String cityid;
        private String district;
        private String sex;
        private String settlement;
        /**
         * wage and amount are Strings, so sums or range checks need parsing first; a null passes
         * through unchanged.
         */
        private String wage;
        private String wage_type;
        private String amount;
        /**
         * deadline is the raw string, and no date format is enforced.
         */
        private String deadline;
        private String content;
        /**
         * lat and lng are Strings; any map code must parse them and handle a null or empty value
         * itself.
         */
        private String lat;
        private String lng;

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getProvid() {
            return provid;
        }

        public void setProvid(String provid) {
            this.provid = provid;
        }

        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSettlement() {
            return settlement;
        }

        public void setSettlement(String settlement) {
            this.settlement = settlement;
        }

        public String getWage() {
            return wage;
        }

        public void setWage(String wage) {
            this.wage = wage;
        }

        public String getWage_type() {
            return wage_type;
        }

        public void setWage_type(String wage_type) {
            this.wage_type = wage_type;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
