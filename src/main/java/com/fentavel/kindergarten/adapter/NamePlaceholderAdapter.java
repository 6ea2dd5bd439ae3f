/*
 * Inflates one empty name-placeholder row per string item and binds nothing, so only the item
 * count matters.
 */
package com.fentavel.kindergarten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;

public class NamePlaceholderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NamePlaceholderAdapter() {
        super(R.layout.item_name_placehoder);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
