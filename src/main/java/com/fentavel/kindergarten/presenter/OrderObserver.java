/*
 * Passes a page of orders loaded by OrderPresenter.loadOrder to the OrderView's showOrders;
 * failures are left to RxObserver's default handling.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.OrderEntity;

class OrderObserver extends RxObserver<OrderEntity> {

    final OrderPresenter presenter;

    OrderObserver(OrderPresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void doNext(OrderEntity orderEntity) {
        presenter.view.showOrders(orderEntity);
    }

}
