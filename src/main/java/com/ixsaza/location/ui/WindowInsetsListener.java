/*
 * Forwards window-inset events for a view to ScanQrCodeActivity.applyWindowInsets and returns
 * whatever insets that method gives back.
 */
package com.ixsaza.location.ui;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public WindowInsetsListener() {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return ScanQrCodeActivity.applyWindowInsets(view, windowInsetsCompat);
    }

    /**
     * The int argument is not stored, so this builds the same listener as the no-argument
     * constructor.
     */
    public WindowInsetsListener(int i) {
    }
}
