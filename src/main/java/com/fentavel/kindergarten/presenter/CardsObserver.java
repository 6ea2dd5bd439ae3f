/*
 * Fills the BindCardView with the card numbers loaded by CardPresenter.loadCards; failures get
 * RxObserver's default handling, since doError is not overridden.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

import java.util.List;

class CardsObserver extends RxObserver<List<String>> {
    final CardPresenter presenter;

    CardsObserver(CardPresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void doNext(List<String> cards) {
        presenter.view.fillCardNumbers(cards);
    }

}
