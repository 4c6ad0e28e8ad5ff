/*
 * Message, notification and push-alias requests, each reporting through a callback. Two
 * unread-message paths exist side by side: getUnreadMessages2 with markMessage2Read works on
 * Message2, and getUnreadMessages with markMessageRead works on Msg. Notifications come back paged
 * inside a MyPage. Aliases are set or deleted for JPush and GeTui push.
 */
package galbedex.lib.net;

import java.util.List;

import galbedex.lib.entity.Message2;
import galbedex.lib.entity.Msg;
import galbedex.lib.entity.MyNotification;
import galbedex.lib.entity.MyPage;
import galbedex.lib.net.callback.RespDataCallback;
import galbedex.lib.net.callback.SimpleRespCallback;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public interface MessageApi {

    void getUnreadMessages2(int page, int pageSize, @NotNull RespDataCallback<List<Message2>> callback);

    void markMessage2Read(@NotNull List<Integer> messageIds, @Nullable SimpleRespCallback callback);

    void getUnreadMessages(int page, int pageSize, @NotNull RespDataCallback<List<Msg>> callback);

    void markMessageRead(int messageId, @Nullable SimpleRespCallback callback);

    /**
     * List form of markMessageRead; the overload above marks a single message by its int ID.
     */
    void markMessageRead(@NotNull List<Integer> messageIds, @Nullable SimpleRespCallback callback);

    /**
     * Unlike the unread-message queries, this callback is nullable, so a caller may skip the
     * result.
     */
    void queryUnreadNotifications(int pageNum, int pageSize, @Nullable RespDataCallback<MyPage<MyNotification>> callback);
    
    void markNotificationAsRead(@NotNull List<Integer> ids, @Nullable SimpleRespCallback callback);

    void deleteJPushAlias(@NotNull String alias, @Nullable String registrationId, @Nullable SimpleRespCallback callback);
    
    void setGeTuiPushAlias(@NotNull String alias, @NotNull String clientId, @Nullable SimpleRespCallback callback);
    
    void deleteGeTuiPushAliasByCid(@NotNull String alias, @NotNull String clientId, @Nullable SimpleRespCallback callback);
    
    /**
     * Differs from deleteGeTuiPushAliasByCid only in that clientId may be null here; that method
     * requires it.
     */
    void deleteGeTuiPushAlias(@NotNull String alias, @Nullable String clientId, @Nullable SimpleRespCallback callback);
}
