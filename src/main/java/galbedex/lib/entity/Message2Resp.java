/*
 * Extends Resp with a nullable page of Message2 items, stored and returned as the same MyPage
 * object.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class Message2Resp extends Resp {
    @Nullable
    private MyPage<Message2> data;

    @Nullable
    public final MyPage<Message2> getData() {
        return this.data;
    }

    public final void setData(@Nullable MyPage<Message2> myPage) {
        this.data = myPage;
    }
}
