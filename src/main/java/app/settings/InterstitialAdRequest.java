package app.settings;

import app.quaterex.AdCallback;

public final class InterstitialAdRequest extends AdRequestOption<AdCallback> {
    public boolean isVisible;
    public boolean enabled;

    public InterstitialAdRequest() {
        super(5000L);
        this.isVisible = true;
        this.enabled = true;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setVisible(boolean z) {
        this.isVisible = z;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }
}
