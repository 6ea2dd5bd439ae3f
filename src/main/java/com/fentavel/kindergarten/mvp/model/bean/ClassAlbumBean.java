/*
 * Read-only list of per-class album summaries, each with class id, album name, photo count and
 * cover picture.
 */
package com.fentavel.kindergarten.mvp.model.bean;

import java.util.List;

/**
 * The class albums of the school, one ListBean per class.
 */
public class ClassAlbumBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * purl is the cover picture and pcount the number of photos.
     */
    public static class ListBean {

        /**
         * classId ties the summary to its class, so it can match a ClassBean id from getClasses.
         */
        private int classId;
        private String albumName;
        private int pcount;
        private String purl;

        public int getClassId() {
            return classId;
        }

        public String getAlbumName() {
            return albumName;
        }

        public int getPcount() {
            return pcount;
        }

        public String getPurl() {
            return purl;
        }
    }
}
