/*
 * Shows at most six previews of an album group. The sixth carries a label with the group's full
 * photo count, and taps on a photo or on the count label go to the owner as child clicks.
 */
package com.fentavel.kindergarten.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.AlbumBean;
import com.fentavel.kindergarten.utils.image.ImageManager;

public class AlbumPreviewAdapter extends BaseQuickAdapter<AlbumBean.TheDataBean, BaseViewHolder> {
    public AlbumPreviewAdapter() {
        super(R.layout.item_preview);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumBean.TheDataBean item) {
        ImageManager.getInstance().loadUrlInView(item.getPictureUrl(), helper.getView(R.id.iv_preview));
        TextView textView = helper.getView(R.id.text_ncount);
        // The sixth preview carries the total photo count
        if (helper.getLayoutPosition() == 5) {
            // In this helper, setGone with true shows the view and false removes it from layout.
            helper.setGone(R.id.photo_count, true);
            textView.setVisibility(View.VISIBLE);
            // The count comes from the full data, not the six shown, e.g. 9 photos give "共9张".
            textView.setText("共" + getData().size() + "张");
        } else {
            helper.setGone(R.id.photo_count, false);
            textView.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.photo_count);
        helper.addOnClickListener(R.id.iv_preview);
    }

    @Override
    public int getItemCount() {
        // Capping the count at six means only the first six items are ever bound, whatever the
        // data size.
        if (getData().size() > 6) {
            return 6;
        }
        return getData().size();
    }
}
