/*
 * Only success is reported back; failures get no callback here.
 */
package com.fentavel.kindergarten.ui.view;

import com.fentavel.kindergarten.base.ContextMvpView;

/**
 * Notice preview and publish screen.
 */
public interface NoticeView extends ContextMvpView {

    void onPublishSuccess();
}
