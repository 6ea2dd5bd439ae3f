package com.fentavel.kindergarten.view;

import com.fentavel.kindergarten.base.ContextMvpView;

/**
 * Add-picture screen; the upload result is only logged, so it has no callbacks of its own.
 */
public interface AddPictureView extends ContextMvpView {
}
