/*
 * Groups the option lists for education, experience, company type, scale, financing, job tags, job
 * nature, age and current status. Each one is an Options wrapper around a List of Option entries.
 * Every category has its own empty subclass of both Options and Option, which gives each list a
 * distinct element type while all entries share c_id, c_name and check. Option's check flag is
 * mutable, so a selection screen can mark picks directly on these shared objects, and a mark stays
 * until it is cleared. None of these classes is Serializable.
 */
package com.ixvera.yingepin.bean;

import java.util.List;

/**
 * 服务端配置的选项（学历、经验、企业性质等）
 */
public class ConfigSelectBean {

    /**
     * Field names keep the QS_ prefix and underscores, and the accessors copy them, as in
     * getQS_education.
     */
    private QSEducationBean QS_education;
    private QSExperienceBean QS_experience;
    private QSCompanyTypeBean QS_company_type;
    private QSScaleBean QS_scale;
    private QSFinancingBean QS_financing;
    private QSJobtagBean QS_jobtag;
    private QSJobsNatureBean QS_jobs_nature;
    private QSAgeBean QS_age;
    private QSCurrentBean QS_current;

    public QSCurrentBean getQS_current() {
        return QS_current;
    }

    public void setQS_current(QSCurrentBean QS_current) {
        this.QS_current = QS_current;
    }

    /**
     * The nested entry class adds nothing to Option; it exists only to give this list its own type
     * parameter.
     */
    public static class QSCurrentBean extends Options<QSCurrentBean.ListBeanXXXXXXXXX> {
        public static class ListBeanXXXXXXXXX extends Option {
        }
    }

    public QSJobsNatureBean getQS_jobs_nature() {
        return QS_jobs_nature;
    }

    public void setQS_jobs_nature(QSJobsNatureBean QS_jobs_nature) {
        this.QS_jobs_nature = QS_jobs_nature;
    }

    public QSAgeBean getQS_age() {
        return QS_age;
    }

    public void setQS_age(QSAgeBean QS_age) {
        this.QS_age = QS_age;
    }

    public static class QSJobsNatureBean extends Options<QSJobsNatureBean.ListBeanXX> {
        public static class ListBeanXX extends Option {
        }
    }

    public static class QSAgeBean extends Options<QSAgeBean.ListBeanXXXXXXXXXXX> {
        public static class ListBeanXXXXXXXXXXX extends Option {
        }
    }

    public QSEducationBean getQS_education() {
        return QS_education;
    }

    public void setQS_education(QSEducationBean QS_education) {
        this.QS_education = QS_education;
    }

    public QSExperienceBean getQS_experience() {
        return QS_experience;
    }

    public void setQS_experience(QSExperienceBean QS_experience) {
        this.QS_experience = QS_experience;
    }

    public QSCompanyTypeBean getQS_company_type() {
        return QS_company_type;
    }

    public void setQS_company_type(QSCompanyTypeBean QS_company_type) {
        this.QS_company_type = QS_company_type;
    }

    public QSScaleBean getQS_scale() {
        return QS_scale;
    }

    public void setQS_scale(QSScaleBean QS_scale) {
        this.QS_scale = QS_scale;
    }

    public QSFinancingBean getQS_financing() {
        return QS_financing;
    }

    public void setQS_financing(QSFinancingBean QS_financing) {
        this.QS_financing = QS_financing;
    }

    public QSJobtagBean getQS_jobtag() {
        return QS_jobtag;
    }

    public void setQS_jobtag(QSJobtagBean QS_jobtag) {
        this.QS_jobtag = QS_jobtag;
    }

    public static class QSEducationBean extends Options<QSEducationBean.ListBeanXXX> {
        public static class ListBeanXXX extends Option {
        }
    }

    public static class QSExperienceBean extends Options<QSExperienceBean.ListBeanXXXX> {
        public static class ListBeanXXXX extends Option {
        }
    }

    /**
     * QSCompanyTypeBean and QSFinancingBean both name their entry class ListBean, but they are
     * different nested types, so a list of one can't be assigned to the other.
     */
    public static class QSCompanyTypeBean extends Options<QSCompanyTypeBean.ListBean> {
        public static class ListBean extends Option {
        }
    }

    public static class QSScaleBean extends Options<QSScaleBean.ListBeanXXXXX> {
        public static class ListBeanXXXXX extends Option {
        }
    }

    public static class QSFinancingBean extends Options<QSFinancingBean.ListBean> {
        public static class ListBean extends Option {
        }
    }

    public static class QSJobtagBean extends Options<QSJobtagBean.ListBeanXXXXXX> {
        public static class ListBeanXXXXXX extends Option {
        }
    }

    /** 一组选项 */
    public static class Options<T extends Option> {
        /**
         * list stays null when never set, so callers must check for null before iterating; getList
         * returns the stored list itself, not a copy.
         */
        private List<T> list;

        public List<T> getList() {
            return list;
        }

        public void setList(List<T> list) {
            this.list = list;
        }
    }

    /** 一个选项：id、名称、是否选中 */
    public static class Option {
        /**
         * c_id and c_name are Strings, so an id lookup must compare with equals rather than ==.
         */
        private String c_id;
        private String c_name;
        /**
         * check defaults to false; because entries are shared by reference, setting it on one
         * shows wherever that entry is held, and flags from an earlier selection stay set until
         * cleared.
         */
        private boolean check;

        public String getC_id() {
            return c_id;
        }

        public void setC_id(String c_id) {
            this.c_id = c_id;
        }

        public String getC_name() {
            return c_name;
        }

        public void setC_name(String c_name) {
            this.c_name = c_name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
