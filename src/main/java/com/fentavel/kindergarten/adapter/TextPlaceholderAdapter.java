/*
 * Inflates the item_text row once per string item and binds nothing, so the layout's own text
 * shows.
 */
package com.fentavel.kindergarten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;

public class TextPlaceholderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TextPlaceholderAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
