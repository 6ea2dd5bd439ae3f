/*
 * Loads the story list through the model and hands it to StoryObserver.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.ui.view.IStoryView;

public class StoryPresenter extends BasePresenter<IStoryView> {
    public void loadStory(){
        subscribeResult(model.getStory(),new StoryObserver(this,view));
    }
}
