/* Stand-in for the data-binding adapters library's Converters (databinding-adapters is not served). */
package androidx.databinding.adapters;

import android.content.res.ColorStateList;

public class Converters {
    private Converters() {
    }

    public static ColorStateList convertColorToColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
