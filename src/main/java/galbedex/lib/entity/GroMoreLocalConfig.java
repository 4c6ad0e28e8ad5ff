/*
 * Pairs a config string with an updateTime Long. Nothing here parses the string or checks its age;
 * both are stored as given.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class GroMoreLocalConfig {

    @Nullable
    private String config;

    @Nullable
    private Long updateTime;

    @Nullable
    public final String getConfig() {
        return this.config;
    }

    @Nullable
    public final Long getUpdateTime() {
        return this.updateTime;
    }

    public final void setConfig(@Nullable String config) {
        this.config = config;
    }

    public final void setUpdateTime(@Nullable Long updateTime) {
        this.updateTime = updateTime;
    }
}
