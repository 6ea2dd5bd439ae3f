/*
 * Shows a chat list. Once the view is created it titles the top bar, gives the RecyclerView a
 * vertical layout with dividers, attaches ChatListAdapter and asks ChatListPresenter to load the
 * list. The presenter hands results back through showChatList, which swaps them into the adapter.
 * A tap on a row opens ChatActivity for that row.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseFragment;
import com.fentavel.kindergarten.presenter.ChatListPresenter;
import com.fentavel.kindergarten.adapter.ChatListAdapter;
import com.fentavel.kindergarten.core.view.ChatListView;
import com.fentavel.kindergarten.mvp.model.bean.ChatListBean;
import com.fentavel.kindergarten.mvp.ui.activity.ChatActivity;

import java.util.List;

public class MessageFragment extends BaseFragment<ChatListPresenter> implements ChatListView {


    @BindView(R.id.topBar)
    QMUITopBar topBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created together with the fragment and attached to the list in initViews; showChatList fills
     * it, and the click handler reads rows back out of it.
     */
    private ChatListAdapter adapter = new ChatListAdapter();


    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected ChatListPresenter createPresenter() {
        return new ChatListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {

    }

    /**
     * Returns the hosting activity, which is null while the fragment is detached; initViews passes
     * it to the divider decoration.
     */
    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Runs from onViewCreated after the base call, and dereferences topBar, recyclerView and
     * presenter, so all three must be set by then.
     */
    private void initViews() {
        topBar.setTitle("聊天列表");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getViewContext(), DividerItemDecoration.VERTICAL));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            ChatListBean bean = adapter.getItem(position);
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            // groupId and className are the extra keys ChatActivity receives; the row is taken
            // from the adapter's current data at the tapped position.
            intent.putExtra("groupId", bean.getId());
            intent.putExtra("className", bean.getName());
            startActivity(intent);
        });
        presenter.loadChatList();
    }

    @Override
    public void showChatList(List<ChatListBean> beans) {
        // Replaces the adapter's whole data set with the given list instead of appending to it.
        adapter.setNewData(beans);
    }
}
