/*
 * Read-only holder for one story's id, name and picture address, as the story book lists them.
 */
package com.fentavel.kindergarten.mvp.model.bean;

/**
 * One story of the story book; id opens its details page.
 */
public class StoryBean {

    private int id;
    private String storyName;
    private String storyPicurl;

    public int getId() {
        return id;
    }

    public String getStoryName() {
        return storyName;
    }

    public String getStoryPicurl() {
        return storyPicurl;
    }
}
