/*
 * Carries two title lists, search and company, each element a one-field nested bean; both lists
 * stay null until set and nothing here limits their size.
 */
package com.ixvera.yingepin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 热门搜索、热门公司
 */
public class HotWordBean implements Serializable {
    private List<SearchBean> search;
    private List<CompanyBean> company;

    public List<SearchBean> getSearch() {
        return search;
    }

    public void setSearch(List<SearchBean> search) {
        this.search = search;
    }

    public List<CompanyBean> getCompany() {
        return company;
    }

    public void setCompany(List<CompanyBean> company) {
        this.company = company;
    }

    /**
     * Both nested beans implement Serializable themselves, because serializing a HotWordBean whose
     * lists held non-serializable elements would fail with NotSerializableException.
     */
    public static class SearchBean implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class CompanyBean implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
