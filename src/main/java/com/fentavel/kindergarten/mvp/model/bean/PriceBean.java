/*
 * Read-only holder for one video plan's id, length and prices.
 */
package com.fentavel.kindergarten.mvp.model.bean;

/**
 * A video plan: month months for money yuan, or for discountPrice when that is above 0.
 */
public class PriceBean {

    private int id;
    private String month;
    private String money;
    /**
     * discountPrice is a number while money is text, so comparing or showing the two needs a
     * conversion.
     */
    private double discountPrice;

    public int getId() {
        return id;
    }

    public String getMonth() {
        return month;
    }

    public String getMoney() {
        return money;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }
}
