/*
 * Lists stories in a vertical list. initData sets up the adapter and asks the presenter for the
 * list, and the presenter hands the result to showStories. Tapping a row opens
 * StoryDetailsActivity with that story's id.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.adapter.StoryAdapter;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.ui.view.IStoryView;
import com.fentavel.kindergarten.mvp.model.bean.StoryBean;
import com.fentavel.kindergarten.presenter.StoryPresenter;

import java.util.List;

public class StoryActivity extends BaseActivity<StoryPresenter> implements IStoryView {

    @BindView(R.id.topbar)
    QMUITopBar topBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    QMUIEmptyView emptyView;

    /**
     * Created in initData. showStories and the click handler rely on it being non-null.
     */
    private StoryAdapter adapter;

    /**
     * 当前acitivity中布局对应的layout
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_story;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        topBar.setTitle("讲故事");
        topBar.addLeftImageButton(R.drawable.ic_back,R.id.left).setOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoryAdapter();
        recyclerView.setAdapter(adapter);
        // The click passes the tapped item's id as "storyId", which StoryDetailsActivity reads
        // with -1 as its default.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent intent = new Intent(this,StoryDetailsActivity.class);
            intent.putExtra("storyId",adapter.getItem(position).getId());
            startActivity(intent);
        });
        // The load is requested only after the adapter is attached, so showStories always has an
        // adapter to fill.
        presenter.loadStory();
    }


    /**
     * 展示讲故事目录
     *
     * @param list 信息列表
     */
    @Override
    public void showStories(List<StoryBean> list) {
        // An empty list shows the "no data" empty view and leaves the adapter unchanged. A
        // non-empty list replaces the adapter's data completely.
        if(list.size()>0){
            adapter.setNewData(list);
        }else {
            emptyView.show("暂无数据",null);
        }
    }

    /**
     * 创建presenter
     *
     * @return 当前activity中的presenter
     */
    @Override
    protected StoryPresenter createPresenter() {
        return new StoryPresenter();
    }
}
