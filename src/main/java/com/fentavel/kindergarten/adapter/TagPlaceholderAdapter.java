/*
 * Inflates one empty tag-placeholder row per string item. convert binds nothing, so the strings
 * are never read.
 */
package com.fentavel.kindergarten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;

public class TagPlaceholderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TagPlaceholderAdapter() {
        super(R.layout.item_tag_placehoder);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
