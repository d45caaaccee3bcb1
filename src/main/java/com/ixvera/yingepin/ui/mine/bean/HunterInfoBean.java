package com.ixvera.yingepin.ui.mine.bean;

import java.io.Serializable;

/**
 * 求职者个人资料
 */
public class HunterInfoBean implements Serializable {
}
