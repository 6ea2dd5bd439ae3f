/*
 * Shows each chat entry as a text row, with the entry's name written to both the title and the
 * subtitle.
 */
package com.fentavel.kindergarten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.ChatListBean;

public class ChatListAdapter extends BaseQuickAdapter<ChatListBean, BaseViewHolder> {

    public ChatListAdapter() {
        // Uses the item_text layout, which TextPlaceholderAdapter also inflates.
        super(R.layout.item_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatListBean item) {
        helper.setText(R.id.tv_chat_name, item.getName());
        helper.setText(R.id.tv_chat_subtitle, item.getName());
    }
}
