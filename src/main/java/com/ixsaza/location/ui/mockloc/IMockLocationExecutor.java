/*
 * Contract for a mock location runner: it toggles on and off, reports whether it runs, takes
 * nullable settings and callback hooks, and can be destroyed.
 */
package com.ixsaza.location.ui.mockloc;

import androidx.annotation.Nullable;

public interface IMockLocationExecutor {
    void changeMockStatus();

    boolean isRunning();

    void setSettingsProvider(@Nullable MockLocationSettingsProvider provider);

    void destroy();

    void setCallback(@Nullable MockLocationCallback callback);
}
