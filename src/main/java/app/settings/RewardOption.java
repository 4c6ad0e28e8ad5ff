package app.settings;

import androidx.annotation.Nullable;
import app.quaterex.Dismissible;
import app.quaterex.RewardCallback;

public final class RewardOption extends AdRequestOption<RewardCallback> {
    @Nullable public Dismissible callback;
    public boolean finished;
    public boolean enabled;

    public RewardOption() {
        super(10000L);
        this.enabled = true;
    }

    @Nullable
    public final Dismissible getCallback() {
        return this.callback;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setCallback(@Nullable Dismissible jVar) {
        this.callback = jVar;
    }

    public final void setFinished(boolean z) {
        this.finished = z;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }
}
