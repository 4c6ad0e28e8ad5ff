package app.settings;

import androidx.annotation.Nullable;
import app.quaterex.AdCallback;

public abstract class AdRequestOption <T extends AdCallback> {
    @Nullable public String name;

    @Nullable public Integer code;

    public boolean paused;

    public boolean dirty;

    @Nullable public T value;

    public boolean active;

    public long timeoutMillis;

    public AdRequestOption(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    public final boolean isPaused() {
        return paused;
    }

    public final boolean isDirty() {
        return dirty;
    }

    @Nullable
    public final T getValue() {
        return value;
    }

    public final boolean isActive() {
        return active;
    }

    public final long getTimeoutMillis() {
        return timeoutMillis;
    }

    @Nullable
    public final Integer getCode() {
        return code;
    }

    public final void setName(@Nullable String s) {
        this.name = s;
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }

    public final void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public final void setValue(@Nullable T t) {
        this.value = t;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public final void setCode(@Nullable Integer num) {
        this.code = num;
    }
}
