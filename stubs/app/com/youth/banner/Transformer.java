// Stand-in for youth banner's page transformers (com.youth.banner.Transformer); Default is the default slide.
package com.youth.banner;

import android.support.v4.view.ViewPager;

public class Transformer {

    /**
     * This transforms nothing; in youth banner, Transformer fields are transformer classes that
     * setBannerAnimation instantiates.
     */
    public static final ViewPager.PageTransformer Default = (page, position) -> {
    };
}
