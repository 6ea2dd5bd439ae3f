/*
 * Read-only holder for a school's id, name and status flag; OrderEntity.OrderBean carries one per
 * order.
 */
package com.fentavel.kindergarten.mvp.model.bean;

/**
 * A school; status 1 marks the principal's current school.
 */
public class SchoolBean {

    private int id;
    private String name;
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
