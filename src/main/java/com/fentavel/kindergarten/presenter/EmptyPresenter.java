/*
 * Presenter for AlbumDetailView that adds nothing to BasePresenter.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.mvp.view.AlbumDetailView;

public class EmptyPresenter extends BasePresenter<AlbumDetailView> {
}
