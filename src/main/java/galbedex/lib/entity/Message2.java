/*
 * Holds one message between two user ids, with a title, content, type, extras, a read flag and a
 * time. Every field is nullable and assigned by setters without checks.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class Message2 {

    @Nullable
    private String content;

    /**
     * extras is kept as one raw string; nothing here parses it.
     */
    @Nullable
    private String extras;

    /**
     * Boxed Boolean, so a message can be read, unread, or of unknown state; handle null before
     * unboxing.
     */
    @Nullable
    private Boolean hasRead;

    /**
     * The Integer id is the only numeric identifier; srcUserId and targetUserId are strings.
     */
    @Nullable
    private Integer id;

    @Nullable
    private String srcUserId;

    @Nullable
    private String targetUserId;

    @Nullable
    private Long time;

    @Nullable
    private String title;

    /**
     * type is a free-form string, not an enum, so any value is accepted and callers must compare
     * with string equality.
     */
    @Nullable
    private String type;

    @Nullable
    public final String getContent() {
        return this.content;
    }

    @Nullable
    public final String getExtras() {
        return this.extras;
    }

    @Nullable
    public final Boolean getHasRead() {
        return this.hasRead;
    }

    @Nullable
    public final Integer getId() {
        return this.id;
    }

    @Nullable
    public final String getSrcUserId() {
        return this.srcUserId;
    }

    @Nullable
    public final String getTargetUserId() {
        return this.targetUserId;
    }

    @Nullable
    public final Long getTime() {
        return this.time;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    public final void setExtras(@Nullable String extras) {
        this.extras = extras;
    }

    public final void setHasRead(@Nullable Boolean hasRead) {
        this.hasRead = hasRead;
    }

    public final void setId(@Nullable Integer id) {
        this.id = id;
    }

    public final void setSrcUserId(@Nullable String srcUserId) {
        this.srcUserId = srcUserId;
    }

    public final void setTargetUserId(@Nullable String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public final void setTime(@Nullable Long time) {
        this.time = time;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }
}
