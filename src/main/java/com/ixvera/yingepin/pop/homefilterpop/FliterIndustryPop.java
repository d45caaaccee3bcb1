package com.ixvera.yingepin.pop.homefilterpop;

/**
 * 全职行业筛选弹窗（首页只声明未使用）
 */
public class FliterIndustryPop {
}
