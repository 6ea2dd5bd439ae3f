/*
 * Read-only id and name of one teacher. equals is not overridden, so list lookups such as indexOf
 * match by identity.
 */
package com.fentavel.kindergarten.mvp.model.bean;

/**
 * A teacher of a class, as getTeacherByClassId lists them.
 */
public class Teacher {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
