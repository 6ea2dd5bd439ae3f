/*
 * Shows image thumbnails from strings that are either local file paths or remote URLs, with the
 * delete button shown only when the adapter was built as selectable.
 */
package com.fentavel.kindergarten.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.utils.image.ImageManager;

public class SelectableImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean selectable;

    public SelectableImageAdapter(boolean selectable) {
        super(R.layout.item_image_picker);
        this.selectable = selectable;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.pic);
        // A leading slash marks a local path, shown through a file URI; anything else goes to the
        // image loader as a URL.
        if (item.startsWith("/")) {
            imageView.setImageURI(Uri.parse("file://" + item));
        } else {
            ImageManager.getInstance().loadUrlInView(item, imageView);
        }
        helper.setGone(R.id.delete, selectable);
        // Delete taps go to the host's child-click listener, which has to do the removal itself.
        helper.addOnClickListener(R.id.delete);
    }


}
