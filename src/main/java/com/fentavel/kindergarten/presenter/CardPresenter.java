/*
 * Binds a list of card codes and loads the current cards for a BindCardView; bind results go to
 * CardBindObserver, loaded cards to CardsObserver.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.module.view.BindCardView;

import java.util.List;

public class CardPresenter extends BasePresenter<BindCardView> {

    public void bindCards(List<String> codes) {
        subscribeResult(repository.bindCards(codes), new CardBindObserver(this, view));
    }

    public void loadCards() {
        subscribeResult(repository.getCards(), new CardsObserver(this, view));
    }
}
