/*
 * Inset listener that delegates to BaseActivity.applySystemBarsBottomMargin, giving the view a
 * bottom margin equal to the system-bar inset and consuming the insets.
 */
package galbedex.lib.ui;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class BottomInsetsListener implements OnApplyWindowInsetsListener {

    public BottomInsetsListener() {
    }

    public BottomInsetsListener(int i) {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return BaseActivity.applySystemBarsBottomMargin(view, insets);
    }
}
