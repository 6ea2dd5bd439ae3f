/*
 * Lists the user's purchase records one page at a time, with pull-to-refresh and load-more.
 * onRefresh asks the presenter for page 1. The load-more listener waits, then asks for the next
 * page and sets loadingMore. showOrders uses that flag to decide whether the returned page
 * replaces the list or is appended to it, and which progress indicator it stops.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.core.contract.OrderView;
import com.fentavel.kindergarten.presenter.OrderPresenter;
import com.fentavel.kindergarten.adapter.OrderAdapter;
import com.fentavel.kindergarten.mvp.model.bean.OrderEntity;
import com.fentavel.kindergarten.utils.TipViewFactory;

public class OrderActivity extends BaseActivity<OrderPresenter> implements SwipeRefreshLayout.OnRefreshListener,OrderView {

    @BindView(R.id.topBar)
    QMUITopBar topBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    OrderAdapter orderAdapter;
    /**
     * Page last requested from the presenter, starting at 1. Refresh resets it, and load-more
     * increments it before requesting.
     */
    private int pageNum=1;
    /**
     * Set only by a load-more request and cleared by the next showOrders, so that response is
     * appended rather than replacing the list.
     */
    private boolean loadingMore=false;

    @Override
    protected OrderPresenter createPresenter() {
            return new OrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_order;
    }

    @Override
    protected void initData() {
        super.initData();
        topBar.setTitle("购买记录");
        topBar.addLeftImageButton(R.mipmap.ic_back_black,R.id.back).setOnClickListener(view -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new OrderAdapter();
        orderAdapter.bindToRecyclerView(recyclerView);
        View tipView = TipViewFactory.createTipView(this, "还没有付费记录，可以去实时视频开通哦", R.mipmap.icon_no_order, 0, null);
        orderAdapter.setEmptyView(tipView);

        refreshLayout.setOnRefreshListener(this);
        // The request runs after a delay of 1000 ms. Example: from page 1 a load-more sets pageNum
        // to 2 and requests page 2.
        orderAdapter.setOnLoadMoreListener(() -> recyclerView.postDelayed(()->{
                    loadingMore=true;
                    pageNum++;
                    presenter.loadOrder(pageNum);
                }
        ,1000), recyclerView);

        // The first load goes through the refresh path with loadingMore false, so its result
        // replaces the empty list.
        onRefresh();

    }

    @Override
    public void showOrders(OrderEntity orderEntity) {
        // On the last page, load-more is switched off so the adapter stops asking for more pages.
        if (orderEntity.isIsLastPage()){
            orderAdapter.setEnableLoadMore(false);
        }
        if (loadingMore){
            loadingMore=false;
            // appends the next page instead of replacing the list
            orderAdapter.addData(orderEntity.getList());
            orderAdapter.loadMoreComplete();
        }else {
            // The refresh path stops the swipe spinner and replaces all rows with page 1.
            refreshLayout.setRefreshing(false);
            orderAdapter.setNewData(orderEntity.getList());
        }


    }

    @Override
    public void initView() {
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        presenter.loadOrder(pageNum);
    }
}
