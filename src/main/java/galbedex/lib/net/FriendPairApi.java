/*
 * Friend and couple requests; each returns nothing and reports through a callback.
 * RespDataCallback carries data back (the friend list or the couple), while SimpleRespCallback is
 * used when only the outcome matters. IDs vary in type: deleteFriend and unbindCouple take ints,
 * while bindCouple, replyBindCoupleRequest and seekHelp take user IDs as Strings.
 */
package galbedex.lib.net;

import java.util.List;

import galbedex.lib.entity.Couple;
import galbedex.lib.entity.Friend;
import galbedex.lib.entity.LatestLocation;
import galbedex.lib.net.callback.RespDataCallback;
import galbedex.lib.net.callback.SimpleRespCallback;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public interface FriendPairApi {

    void getFriendList(@NotNull RespDataCallback<List<Friend>> callback);

    void getCouple(@NotNull RespDataCallback<Couple> callback);

    void deleteFriend(int userId, @NotNull SimpleRespCallback callback);

    void unbindCouple(int id, @NotNull SimpleRespCallback callback);

    void pokeCouple(@NotNull SimpleRespCallback callback);

    void bindCouple(@NotNull String coupleUserId, @NotNull SimpleRespCallback callback);

    void replyBindCoupleRequest(@NotNull String hisUserId, boolean isRefused, @NotNull SimpleRespCallback callback);

    /**
     * The only call in this interface whose callback is nullable; the location may be null too.
     */
    void seekHelp(@NotNull List<String> userIds, @Nullable LatestLocation log, @Nullable SimpleRespCallback callback);

}
