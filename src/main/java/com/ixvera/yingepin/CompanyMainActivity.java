package com.ixvera.yingepin;

/**
 * 招聘者首页：底部 首页 / 资讯 / 消息 / 我的
 */
public class CompanyMainActivity extends HunterHomeActivity {
}
