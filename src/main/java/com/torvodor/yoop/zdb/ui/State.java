package com.torvodor.yoop.zdb.ui;

/**
 * 侧边栏三种状态的枚举类
 */
public enum State
{
    // 左侧边栏显示
    LEFTOPEN,
    // 右侧边栏显示
    RIGHTOPEN,
    // 侧边栏不显示
    CLOSE
}
