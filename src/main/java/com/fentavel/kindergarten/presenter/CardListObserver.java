package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

import java.util.List;

/**
 * Shows the card list loaded by AttendancePresenter.getCardList. Failures get RxObserver's default
 * handling.
 */
class CardListObserver extends RxObserver<List<String>> {
    final AttendancePresenter presenter;

    CardListObserver(AttendancePresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void doNext(List<String> cards) {
        presenter.view.checkBindCard(cards);
    }

}
