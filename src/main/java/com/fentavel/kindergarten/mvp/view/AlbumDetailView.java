package com.fentavel.kindergarten.mvp.view;

import com.fentavel.kindergarten.base.ContextMvpView;

/**
 * Album details screen; it needs only the base view.
 */
public interface AlbumDetailView extends ContextMvpView {
}
