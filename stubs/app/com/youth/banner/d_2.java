// Stand-in for youth banner's page transformers (com.youth.banner.d_2); a is the default slide.
package com.youth.banner;

import android.support.v4.view.ViewPager;

public class d_2 {

    public static final ViewPager.PageTransformer a = (page, position) -> {
    };
}
