/*
 * One callback through which the presenter hands the user's own notices to the screen.
 */
package com.fentavel.kindergarten.core.view;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.NoticeBean;

import java.util.List;

/**
 * My notices screen.
 */
public interface MyNoticeView extends ContextMvpView {

    void showNotices(List<NoticeBean> noticeBeans);
}
