/*
 * Renders one recipe row: an optional selection checkbox, the name, a four-column grid of cooking
 * photos, and a meal icon and label chosen by type code. Each bind gives the nested list a new
 * grid layout manager and, when photos exist, a new CookImageAdapter filled with them. Checkbox
 * taps go to the host through the adapter's child-click listener.
 */
package com.fentavel.kindergarten.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.RecipeBean;

public class RecipeAdapter extends BaseQuickAdapter<RecipeBean, BaseViewHolder> {

    /**
     * Fixed at construction; true shows the checkbox on every row and false hides it on every row.
     */
    private boolean selectable;

    public RecipeAdapter(boolean selectable) {
        super(R.layout.item_recipe);
        this.selectable = selectable;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecipeBean item) {
        if (selectable) {
            helper.setGone(R.id.cb_select, true);
        } else {
            helper.setGone(R.id.cb_select, false);
        }
        // A null name shows as empty text instead of failing.
        helper.setText(R.id.tv_recipe_name, item.getName() != null ? item.getName() : "");
        RecyclerView recyclerView = helper.getView(R.id.rv_cook_list);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Only a null photo list hides the nested grid; an empty list still shows it with no
        // cells.
        if (item.getCookUrls() != null) {
            helper.setGone(R.id.rv_cook_list, true);
            BaseQuickAdapter<RecipeBean.CookUrlsBean, BaseViewHolder> adapter = new CookImageAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setNewData(item.getCookUrls());
        } else {
            helper.setGone(R.id.rv_cook_list, false);
        }
        // Types 0 to 4 map to breakfast, breakfast snack, lunch, lunch snack and dinner; any other
        // value leaves both the icon and the label untouched.
        switch (item.getType()) {
            case 0:
                helper.setImageResource(R.id.tv_recipe_type, R.mipmap.zaofan);
                helper.setText(R.id.tv_cook_name, "早餐");
                break;
            case 1:
                helper.setImageResource(R.id.tv_recipe_type, R.mipmap.zaofanjiacan);
                helper.setText(R.id.tv_cook_name, "早餐加餐");
                break;
            case 2:
                helper.setImageResource(R.id.tv_recipe_type, R.mipmap.wucan);
                helper.setText(R.id.tv_cook_name, "午餐");
                break;
            case 3:
                helper.setImageResource(R.id.tv_recipe_type, R.mipmap.wucanjiacan);
                helper.setText(R.id.tv_cook_name, "午餐加餐");
                break;
            case 4:
                helper.setImageResource(R.id.tv_recipe_type, R.mipmap.wancan);
                helper.setText(R.id.tv_cook_name, "晚餐");
                break;
        }
        // Registering the checkbox id routes its taps to the host's child-click listener along
        // with the row position.
        helper.addOnClickListener(R.id.cb_select);
    }
}
