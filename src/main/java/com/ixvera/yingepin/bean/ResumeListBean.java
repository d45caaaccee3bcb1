/*
 * Describes one of the user's resumes: title, add time, a def flag and a wanted-job summary, plus
 * apply_id, real_name, user_photo and jobs_name. The top class and its nested ExcpectBean both
 * implement Serializable, so a whole item, summary included, can be written with Java
 * serialization, for example as an Intent extra. Each field is null, or 0 for def, until its
 * setter is called.
 */
package com.ixvera.yingepin.bean;

import java.io.Serializable;

/**
 * 我的简历（投递时选择）
 */
public class ResumeListBean implements Serializable {

    private String id;
    private String title;
    private String addtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    /**
     * def is an int, not a boolean, and defaults to 0 when never set; this class attaches no
     * meaning to any value.
     */
    private int def;
    /**
     * excpect refers to the nested ResumeListBean.ExcpectBean, not ResumeDetailBean.ExcpectBean.
     * That class must stay Serializable, or serializing the outer bean fails with
     * NotSerializableException whenever excpect is non-null.
     */
    private ExcpectBean excpect;
    private String apply_id;
    private String real_name;
    private String user_photo;
    private String jobs_name;

    public int getDef() {
        return def;
    }

    public void setDef(int def) {
        this.def = def;
    }

    public ExcpectBean getExcpect() {
        return excpect;
    }

    public void setExcpect(ExcpectBean excpect) {
        this.excpect = excpect;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getJobs_name() {
        return jobs_name;
    }

    public void setJobs_name(String jobs_name) {
        this.jobs_name = jobs_name;
    }

    /**
     * Wanted-job summary. It keeps hy beside hy_value, has job_classid without job_classid_value,
     * and holds city only as city_classid_value. name is a separate string. Unlike
     * ResumeDetailBean.ExcpectBean, it has no id field.
     */
    public static class ExcpectBean implements Serializable {
        private String city_classid_value;
        private String name;
        private String minsalary;
        private String maxsalary;
        private String hy_value;
        private String hy;
        private String job_classid;

        public String getCity_classid_value() {
            return city_classid_value;
        }

        public void setCity_classid_value(String city_classid_value) {
            this.city_classid_value = city_classid_value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMinsalary() {
            return minsalary;
        }

        public void setMinsalary(String minsalary) {
            this.minsalary = minsalary;
        }

        public String getMaxsalary() {
            return maxsalary;
        }

        public void setMaxsalary(String maxsalary) {
            this.maxsalary = maxsalary;
        }

        public String getHy_value() {
            return hy_value;
        }

        public void setHy_value(String hy_value) {
            this.hy_value = hy_value;
        }

        public String getHy() {
            return hy;
        }

        public void setHy(String hy) {
            this.hy = hy;
        }

        public String getJob_classid() {
            return job_classid;
        }

        public void setJob_classid(String job_classid) {
            this.job_classid = job_classid;
        }
    }
}
