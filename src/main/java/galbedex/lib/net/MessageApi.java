package galbedex.lib.net;

import java.util.List;

import galbedex.lib.entity.Message2;
import galbedex.lib.entity.Msg;
import galbedex.lib.entity.MyNotification;
import galbedex.lib.entity.MyPage;
import galbedex.lib.net.callback.RespDataCallback;
import galbedex.lib.net.callback.SimpleRespCallback;

import org.jetbrains.annotations.NotNull;
import annotations.Nullable2;

public interface MessageApi {

    void getUnreadMessages2(int page, int pageSize, @NotNull RespDataCallback<List<Message2>> callback);

    void markMessage2Read(@NotNull List<Integer> messageIds, @Nullable2 SimpleRespCallback callback);

    void getUnreadMessages(int page, int pageSize, @NotNull RespDataCallback<List<Msg>> callback);

    void markMessageRead(int messageId, @Nullable2 SimpleRespCallback callback);

    void markMessageRead(@NotNull List<Integer> messageIds, @Nullable2 SimpleRespCallback callback);

    void queryUnreadNotifications(int pageNum, int pageSize, @Nullable2 RespDataCallback<MyPage<MyNotification>> callback);
    
    void markNotificationAsRead(@NotNull List<Integer> ids, @Nullable2 SimpleRespCallback callback);

    void deleteJPushAlias(@NotNull String alias, @Nullable2 String registrationId, @Nullable2 SimpleRespCallback callback);
    
    void setGeTuiPushAlias(@NotNull String alias, @NotNull String clientId, @Nullable2 SimpleRespCallback callback);
    
    void deleteGeTuiPushAliasByCid(@NotNull String alias, @NotNull String clientId, @Nullable2 SimpleRespCallback callback);
    
    void deleteGeTuiPushAlias(@NotNull String alias, @Nullable2 String clientId, @Nullable2 SimpleRespCallback callback);
}
