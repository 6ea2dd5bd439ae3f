/*
 * Supplies the banner widget's pages, each a rounded, center-cropped image view filled from a
 * BannerBean and made tappable. The banner library calls createImageView to make a page's view,
 * then displayImage with that page's data item.
 */
package com.fentavel.kindergarten.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.BannerBean;
import com.fentavel.kindergarten.mvp.ui.activity.VideoListActivity;
import com.fentavel.kindergarten.utils.image.ImageManager;
import com.youth.banner.loader.ImageLoader;

public class BannerLoader extends ImageLoader {

    @Override
    public RoundedImageView createImageView(Context context) {
        RoundedImageView riv = new RoundedImageView(context);
        riv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        riv.setCornerRadius(25);
        return riv;
    }

    @Override
    public void displayImage(Context context, Object o, ImageView imageView) {
        BannerBean banner = (BannerBean) o;
        final String url = banner.getPicUrl();
        String touchUrl = url;
        if (!touchUrl.startsWith("http")) {
            touchUrl = "http://" + url;
        }
        ImageManager.getInstance().loadUrl(touchUrl, R.mipmap.watermarks, imageView);
        imageView.setOnClickListener(v -> {
            // Only a link starting with "http" reacts to a tap, and it opens the video list
            // screen; any other link leaves the tap ignored.
            if (banner.getUrl().startsWith("http")) {
                context.startActivity(new Intent(context, VideoListActivity.class));
            }
        });
    }
}
