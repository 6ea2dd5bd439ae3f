/*
 * Delivers the outcome of CardPresenter.bindCards to the BindCardView, passing on the list of
 * strings the request returns.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

import java.util.List;

class CardBindObserver extends RxObserver<List<String>> {
    final CardPresenter presenter;

    CardBindObserver(CardPresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void doNext(List<String> cards) {
        presenter.view.onBindResult(cards);
    }

    @Override
    public void doError() {
        // The base error handling runs first, then the view is told to clear its card numbers.
        super.doError();
        presenter.view.clearCardNumbers();
    }
}
