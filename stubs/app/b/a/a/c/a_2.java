// Stand-in for the picker library's unit converter (b.a.a.c.a_2): dp to px.
package b.a.a.c;

import android.content.Context;

public class a_2 {

    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
