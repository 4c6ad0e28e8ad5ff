/*
 * Extends Resp with a nullable MyPage of MyNotification entries; setData stores the reference it
 * is given, and getData returns it unchanged.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class MyNotificationResp extends Resp {
    @Nullable
    private MyPage<MyNotification> data;

    @Nullable
    public final MyPage<MyNotification> getData() {
        return this.data;
    }

    public final void setData(@Nullable MyPage<MyNotification> myPage) {
        this.data = myPage;
    }
}
