/*
 * Shows the story list loaded by StoryPresenter.loadStory. A null list is skipped, but an empty
 * one still goes to showStories; errors get the base handling.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.StoryBean;

import java.util.List;

class StoryObserver extends RxObserver<List<StoryBean>> {

    StoryObserver(StoryPresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }
    final StoryPresenter presenter;

    @Override
    public void doNext(List<StoryBean> storyBeans) {
        if(storyBeans!=null){
            presenter.view.showStories(storyBeans);
        }

    }


}
