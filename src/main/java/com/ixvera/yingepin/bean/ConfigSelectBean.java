package com.ixvera.yingepin.bean;

/**
 * 服务端配置的选项（学历、经验、企业性质等）
 */
public class ConfigSelectBean {
}
