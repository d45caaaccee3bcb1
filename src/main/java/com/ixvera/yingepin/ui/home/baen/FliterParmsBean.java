/*
 * Holds eleven string filter values, from job type and wage bounds to category, each with one
 * getter and one setter that store and return the value unchanged. Nothing is validated or
 * converted, and any field left unset stays null.
 */
package com.ixvera.yingepin.ui.home.baen;

public class FliterParmsBean {
    private String jobType;//职位类型
    /**
     * The wage bounds are separate strings, and nothing ties minwage to maxwage, so a minimum
     * above the maximum is stored just as given.
     */
    private String minwage; //薪资
    private String maxwage;
    private String exp;//经验
    private String edu;//学历
    private String company_type;//公司类型
    private String scale;//规模
    private String financing;//融资
    private String jobcId;
    private String settlement;
    private String category;//行业

    /**
     * Each getter returns the stored reference directly, so a field whose setter was never called
     * comes back as null.
     */
    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getMinwage() {
        return minwage;
    }

    public void setMinwage(String minwage) {
        this.minwage = minwage;
    }

    public String getMaxwage() {
        return maxwage;
    }

    public void setMaxwage(String maxwage) {
        this.maxwage = maxwage;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getFinancing() {
        return financing;
    }

    public void setFinancing(String financing) {
        this.financing = financing;
    }

    public String getJobcId() {
        return jobcId;
    }

    public void setJobcId(String jobcId) {
        this.jobcId = jobcId;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Setters accept any string, including null or empty, and overwrite the previous value without
     * a check.
     */
    public void setCategory(String category) {
        this.category = category;
    }
}
