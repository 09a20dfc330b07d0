/*
 * Config kinds whose ordinals CoreManager.notifyResult receives as integer type codes.
 */
package com.brilavan.core.kinetic.model;

/**
 * 配置类型
 */
public enum ChannelType {
    CTYPE_MM,
    CTYPE_AD,
    CTYPE_XYX,
    CTYPE_GAME;
}
