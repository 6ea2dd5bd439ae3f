/*
 * One callback through which the order presenter hands a fetched OrderEntity page to the screen.
 */
package com.fentavel.kindergarten.core.contract;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.OrderEntity;

/**
 * Order list screen.
 */
public interface OrderView extends ContextMvpView {

    void showOrders(OrderEntity orderEntity);
}
