/*
 * Bundles an id, an expiry time and two key strings that are held in encrypted form; the class
 * only stores and returns them and does no decryption or expiry logic.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class SecurityKits {

    @Nullable
    private String encryptedPublicKey;

    @Nullable
    private String encryptedSignKey;

    /**
     * expireTime is a nullable Long that this class never compares with the current time, so
     * callers must do any expiry check themselves and decide how to treat null.
     */
    @Nullable
    private Long expireTime;

    @Nullable
    private String kitsId;

    @Nullable
    public final String getEncryptedPublicKey() {
        return this.encryptedPublicKey;
    }

    @Nullable
    public final String getEncryptedSignKey() {
        return this.encryptedSignKey;
    }

    @Nullable
    public final Long getExpireTime() {
        return this.expireTime;
    }

    @Nullable
    public final String getKitsId() {
        return this.kitsId;
    }

    public final void setEncryptedPublicKey(@Nullable String encryptedPublicKey) {
        this.encryptedPublicKey = encryptedPublicKey;
    }

    public final void setEncryptedSignKey(@Nullable String encryptedSignKey) {
        this.encryptedSignKey = encryptedSignKey;
    }

    public final void setExpireTime(@Nullable Long expireTime) {
        this.expireTime = expireTime;
    }

    public final void setKitsId(@Nullable String kitsId) {
        this.kitsId = kitsId;
    }
}
