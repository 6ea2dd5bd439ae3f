/*
 * Receives the whole story list in one call; no error callback is declared.
 */
package com.fentavel.kindergarten.ui.view;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.StoryBean;

import java.util.List;

/**
 * Story list screen.
 */
public interface IStoryView extends ContextMvpView {

    void showStories(List<StoryBean> list);
}
