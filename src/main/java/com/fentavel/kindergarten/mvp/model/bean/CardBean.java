/*
 * Declares an empty type with no fields, methods or state.
 */
package com.fentavel.kindergarten.mvp.model.bean;

public class CardBean {

}
