/*
 * Holds three lists of part-time classification entries, each entry an id and a name string with
 * plain accessors. JobcatBean and SettlementBean add a mutable check flag, defaulting to false,
 * for marking a selection; WageTypeBean has no flag. Nothing here is Serializable or validated.
 */
package com.ixvera.yingepin.bean;

import java.util.List;

/**
 * 兼职分类：岗位类别、结算周期、薪资单位（与结算周期一一对应）
 */
public class HalfClassesBean {
    /**
     * Each list stays null until set; the getters return the stored list itself, so edits made
     * through them change this bean.
     */
    private List<JobcatBean> jobcat;
    private List<SettlementBean> settlement;
    /**
     * No field links a WageTypeBean to a SettlementBean, so any matching between the two lists is
     * done outside this class.
     */
    private List<WageTypeBean> wage_type;

    public List<JobcatBean> getJobcat() {
        return jobcat;
    }

    public void setJobcat(List<JobcatBean> jobcat) {
        this.jobcat = jobcat;
    }

    public List<SettlementBean> getSettlement() {
        return settlement;
    }

    public void setSettlement(List<SettlementBean> settlement) {
        this.settlement = settlement;
    }

    public List<WageTypeBean> getWage_type() {
        return wage_type;
    }

    public void setWage_type(List<WageTypeBean> wage_type) {
        this.wage_type = wage_type;
    }

    public static class JobcatBean {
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

    /**
     * Same shape as JobcatBean but a separate type, so a list of one can't hold entries of the
     * other.
     */
    public static class SettlementBean {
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

    public static class WageTypeBean {
        private String id;
        private String name;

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
    }
}
