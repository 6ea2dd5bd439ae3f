// Stand-in for QMUI's display helper under its obfuscated name com.qmuiteam.qmui.a.d_2 (dp to px).
package com.qmuiteam.qmui.a;

import android.content.Context;

public class d_2 {

    public static int a(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
