package app.settings;

import androidx.annotation.Nullable;
import app.quaterex.AdCallback;

public final class BannerOption extends AdRequestOption<AdCallback> {
    @Nullable public Integer retryDelay = 30000;

    public int attempts;

    public BannerOption() {
        super(5000L);
    }

    @Nullable
    public final Integer getRetryDelay() {
        return this.retryDelay;
    }

    public final int getAttempts() {
        return this.attempts;
    }

    public final void setRetryDelay(@Nullable Integer num) {
        this.retryDelay = num;
    }

    public final void setAttempts(int i) {
        this.attempts = i;
    }
}
