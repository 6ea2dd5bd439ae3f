/*
 * Class id and name, with setters so a screen can build one by hand as well as receive it from
 * getClasses.
 */
package com.fentavel.kindergarten.mvp.model.bean;

/**
 * One class of the school. The album screens also build one by hand with id 1 for the school album.
 */
public class ClassBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
