/*
 * Holds one feedback submission as three nullable strings (channel, contact and content), with
 * setters that store values unchecked.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class Feedback {

    @Nullable
    private String channel;

    @Nullable
    private String contact;

    /**
     * No length limit or emptiness check applies here; an empty content string is stored as is.
     */
    @Nullable
    private String content;

    @Nullable
    public final String getChannel() {
        return this.channel;
    }

    @Nullable
    public final String getContact() {
        return this.contact;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    public final void setChannel(@Nullable String channel) {
        this.channel = channel;
    }

    public final void setContact(@Nullable String contact) {
        this.contact = contact;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }
}
