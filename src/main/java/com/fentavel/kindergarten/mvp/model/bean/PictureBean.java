package com.fentavel.kindergarten.mvp.model.bean;

/**
 * An album picture as picture/list1 returns it. Nothing reads its members.
 */
public class PictureBean {

}
