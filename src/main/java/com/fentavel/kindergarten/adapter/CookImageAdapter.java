/*
 * Shows a recipe's cooking photos as read-only thumbnails, reusing the compact picker cell with
 * its delete button hidden; RecipeAdapter creates one of these per recipe row.
 */
package com.fentavel.kindergarten.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.RecipeBean;
import com.fentavel.kindergarten.utils.image.ImageManager;

public class CookImageAdapter extends BaseQuickAdapter<RecipeBean.CookUrlsBean, BaseViewHolder> {


    public CookImageAdapter() {
        super(R.layout.item_image_picker_compact);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecipeBean.CookUrlsBean item) {
        ImageView imageView = helper.getView(R.id.pic);
        helper.getView(R.id.delete).setVisibility(View.GONE);
        // An empty URL skips loading, so the image view is left as it was.
        if (!item.getUrl().isEmpty()) {
            ImageManager.getInstance().loadUrlInView(item.getUrl(), imageView);
        }
    }
}
