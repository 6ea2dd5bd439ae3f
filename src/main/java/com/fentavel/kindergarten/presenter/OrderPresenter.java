/*
 * Loads orders one page at a time; the page size is fixed at 10 and only the page number varies.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.core.contract.OrderView;

public class OrderPresenter extends BasePresenter<OrderView> {

    public void loadOrder(int page) {
        subscribeResult(repository.getOrder(page, 10), new OrderObserver(this, view));
    }

}
