package com.evvovia.driver.model.bean;

/**
 * Reply type of personal/uploadAvatar. No screen reads its fields, so none are mapped.
 */
public class AvatarBean {
}
