// Stand-in for PLDroidPlayer's texture-based video view (com.pili.pldroid.player.widget.PLVideoTextureView).
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVideoTextureView extends PLVideoView {

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
