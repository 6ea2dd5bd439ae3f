/*
 * Callbacks for binding cards: per-card results after a bind, clearing the inputs, and filling
 * them with existing cards.
 */
package com.fentavel.kindergarten.module.view;

import com.fentavel.kindergarten.base.ContextMvpView;

import java.util.List;

/**
 * Bind-card screen.
 */
public interface BindCardView extends ContextMvpView {

    void onBindResult(List<String> results);

    void clearCardNumbers();

    void fillCardNumbers(List<String> cards);
}
