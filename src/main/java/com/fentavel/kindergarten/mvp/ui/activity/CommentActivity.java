/*
 * Shows the comment screen: the back button finishes the activity, and a vertical list is filled
 * by a TagPlaceholderAdapter. No presenter is created.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.base.MvpPresenter;
import com.fentavel.kindergarten.adapter.TagPlaceholderAdapter;

public class CommentActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.backView)
    ImageView backView;
    /**
     * Bound, but given no listener here.
     */
    @BindView(R.id.saveView)
    TextView saveView;

    /**
     * Bound to the list in initData.
     */
    TagPlaceholderAdapter adapter;

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initData() {
        super.initData();

        backView.setOnClickListener(v -> finish());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new TagPlaceholderAdapter();
        adapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public void initView() {

    }
}
