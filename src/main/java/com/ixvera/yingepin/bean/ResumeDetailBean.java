/*
 * Models one resume detail as a tree: a single InfoBean plus four lists of sections (personal,
 * excpect, work and edu). Nested static classes hold each section's fields, and work entries use
 * the package-level WorkBean. Neither this class nor its nested classes implement Serializable, so
 * the whole tree can't be passed as one Serializable extra. Each list getter returns the stored
 * reference, which stays null until its setter runs, so callers must null-check before iterating.
 */
package com.ixvera.yingepin.bean;

import java.util.List;

/**
 * 简历详情：基本信息、个人资料、求职意向、工作经历、教育经历
 */
public class ResumeDetailBean {

    /**
     * info is a single object, while every other section is a list. Only info carries contact
     * fields and certificate images.
     */
    private InfoBean info;
    /**
     * personal repeats only real_name and email, which InfoBean also holds; this class does not
     * keep the two copies in sync.
     */
    private List<PersonalBean> personal;
    /**
     * excpect uses the nested ExcpectBean below. Despite the shared name, it is a different class
     * from ResumeListBean.ExcpectBean, so import the right one when editing either.
     */
    private List<ExcpectBean> excpect;
    /**
     * work reuses the package-level WorkBean, so each item is Serializable on its own even though
     * this containing bean is not.
     */
    private List<WorkBean> work;
    private List<EduBean> edu;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<PersonalBean> getPersonal() {
        return personal;
    }

    public void setPersonal(List<PersonalBean> personal) {
        this.personal = personal;
    }

    public List<ExcpectBean> getExcpect() {
        return excpect;
    }

    public void setExcpect(List<ExcpectBean> excpect) {
        this.excpect = excpect;
    }

    public List<WorkBean> getWork() {
        return work;
    }

    public void setWork(List<WorkBean> work) {
        this.work = work;
    }

    public List<EduBean> getEdu() {
        return edu;
    }

    public void setEdu(List<EduBean> edu) {
        this.edu = edu;
    }

    /**
     * Basic resume information. education and experience each appear twice, as a plain field and a
     * _value field, and every one of these fields is set independently.
     */
    public static class InfoBean {
        private String id;
        private String uid;
        /**
         * is_like is a String, not a boolean, so any test must compare text; no conversion is done
         * here.
         */
        private String is_like;
        /**
         * work_time_year and work_time are separate strings; nothing here derives one from the
         * other.
         */
        private String work_time_year;
        private String email;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public String getWork_time_year() {
            return work_time_year;
        }

        public void setWork_time_year(String work_time_year) {
            this.work_time_year = work_time_year;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        private String user_photo;
        private String real_name;
        private String mobile;
        private String sex;
        private String birth;
        private String wechat;
        private String education;
        private String education_value;
        private String experience;
        private String experience_value;
        private String work_time;
        private String description;
        /**
         * info_status is plain text; this class defines no allowed values and performs no check.
         */
        private String info_status;
        /**
         * The field and its element type share the name cert_imgs_value. Java keeps fields and
         * types in separate namespaces, so List<cert_imgs_value> resolves to the nested class
         * declared just below.
         */
        private List<cert_imgs_value> cert_imgs_value;

        public String getUser_photo() {
            return user_photo;
        }

        public void setUser_photo(String user_photo) {
            this.user_photo = user_photo;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getEducation_value() {
            return education_value;
        }

        public void setEducation_value(String education_value) {
            this.education_value = education_value;
        }

        public String getExperience() {
            return experience;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public String getExperience_value() {
            return experience_value;
        }

        public void setExperience_value(String experience_value) {
            this.experience_value = experience_value;
        }

        public String getWork_time() {
            return work_time;
        }

        public void setWork_time(String work_time) {
            this.work_time = work_time;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getInfo_status() {
            return info_status;
        }

        public void setInfo_status(String info_status) {
            this.info_status = info_status;
        }

        public List<cert_imgs_value> getCert_imgs_value() {
            return cert_imgs_value;
        }

        public void setCert_imgs_value(List<cert_imgs_value> cert_imgs_value) {
            this.cert_imgs_value = cert_imgs_value;
        }

        /** 证书图片 */
        public static class cert_imgs_value {
            /**
             * Each certificate image has an id and a path, the same two fields as UploadImgBean.
             * The classes are unrelated types, so converting between them means copying field by
             * field.
             */
            private String id;
            private String path;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }

    /**
     * PersonalBean holds just two strings; an entry with neither set returns null from both
     * getters.
     */
    public static class PersonalBean {
        private String real_name;

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        private String email;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }

    /** 求职意向：职位、行业（hy）、城市、薪资 */
    public static class ExcpectBean {
        /**
         * Job class, hy and city each come as a pair: a code field and a _value field beside it,
         * both Strings. Setting one never updates the other.
         */
        private String id;
        private String job_classid;
        private String job_classid_value;
        private String hy;
        private String hy_value;
        private String city_classid;
        private String city_classid_value;
        /**
         * The salary bounds are Strings, as in ResumeBean; no numeric range is enforced.
         */
        private String minsalary;
        private String maxsalary;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJob_classid() {
            return job_classid;
        }

        public void setJob_classid(String job_classid) {
            this.job_classid = job_classid;
        }

        public String getJob_classid_value() {
            return job_classid_value;
        }

        public void setJob_classid_value(String job_classid_value) {
            this.job_classid_value = job_classid_value;
        }

        public String getHy() {
            return hy;
        }

        public void setHy(String hy) {
            this.hy = hy;
        }

        public String getHy_value() {
            return hy_value;
        }

        public void setHy_value(String hy_value) {
            this.hy_value = hy_value;
        }

        public String getCity_classid() {
            return city_classid;
        }

        public void setCity_classid(String city_classid) {
            this.city_classid = city_classid;
        }

        public String getCity_classid_value() {
            return city_classid_value;
        }

        public void setCity_classid_value(String city_classid_value) {
            this.city_classid_value = city_classid_value;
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
    }
}
