/*
 * One callback, setResultAndFinish, through which the presenter ends the viewer once its work is
 * done.
 */
package com.fentavel.kindergarten.core.view;

import com.fentavel.kindergarten.base.ContextMvpView;

/**
 * Photo viewers; after a delete the viewer hands the position back and closes.
 */
public interface LargeImageView extends ContextMvpView {

    void setResultAndFinish();
}
