package com.ixvera.yingepin.ui.home.baen;

/**
 * 企业会员信息：会员状态（-1 未开通，1 会员中，其它 已到期）与剩余免费发布次数
 */
public class VipInfoBean {

    private VipinfoBean vipinfo;
    private String novip_jobs_number;
    private String novip_parjobs_number;

    public VipinfoBean getVipinfo() {
        return vipinfo;
    }

    public void setVipinfo(VipinfoBean vipinfo) {
        this.vipinfo = vipinfo;
    }

    public String getNovip_jobs_number() {
        return novip_jobs_number;
    }

    public void setNovip_jobs_number(String novip_jobs_number) {
        this.novip_jobs_number = novip_jobs_number;
    }

    public String getNovip_parjobs_number() {
        return novip_parjobs_number;
    }

    public void setNovip_parjobs_number(String novip_parjobs_number) {
        this.novip_parjobs_number = novip_parjobs_number;
    }

    public static class VipinfoBean {
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
