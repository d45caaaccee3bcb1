package com.ixvera.yingepin.pop.homefilterpop;

/**
 * 兼职类别筛选弹窗（首页只声明未使用）
 */
public class HalfIndustryPop {
}
