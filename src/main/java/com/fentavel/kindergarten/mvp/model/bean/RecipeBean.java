/*
 * Holds one meal of a day's recipe: its name, its meal type and its picture list. The type can be
 * set from code.
 */
package com.fentavel.kindergarten.mvp.model.bean;

import java.util.List;

/**
 * One meal of a day's recipe; type 0 to 4 is breakfast, breakfast snack, lunch, lunch snack and
 * dinner. cookUrls are its pictures.
 */
public class RecipeBean {

    private String name;
    private int type;
    private List<CookUrlsBean> cookUrls;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<CookUrlsBean> getCookUrls() {
        return cookUrls;
    }

    /**
     * Each picture holds only its url string.
     */
    public static class CookUrlsBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
