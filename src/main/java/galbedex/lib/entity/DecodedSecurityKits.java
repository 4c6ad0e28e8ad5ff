/*
 * Bundles key material in encrypted and decrypted byte-array form, together with an expiry and an
 * id. Nothing here converts between the two forms, so each form is present only if a caller set
 * it.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class DecodedSecurityKits {

    /**
     * Getters return the same array the setter stored, without copying, so writing into a returned
     * array changes what every holder sees.
     */
    @Nullable
    private byte[] decryptedPublicKey;

    @Nullable
    private byte[] decryptedSignKey;

    @Nullable
    private byte[] encryptedPublicKey;

    /**
     * encryptedSignKey pairs with decryptedSignKey in name only; setting one leaves the other
     * unchanged.
     */
    @Nullable
    private byte[] encryptedSignKey;

    /**
     * Boxed Long that is null when unset; this class does not fix its unit.
     */
    @Nullable
    private Long expireTime;

    @Nullable
    private String kitsId;

    @Nullable
    public final byte[] getDecryptedPublicKey() {
        return this.decryptedPublicKey;
    }

    @Nullable
    public final byte[] getDecryptedSignKey() {
        return this.decryptedSignKey;
    }

    @Nullable
    public final byte[] getEncryptedPublicKey() {
        return this.encryptedPublicKey;
    }

    @Nullable
    public final byte[] getEncryptedSignKey() {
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

    public final void setDecryptedPublicKey(@Nullable byte[] decryptedPublicKey) {
        this.decryptedPublicKey = decryptedPublicKey;
    }

    public final void setDecryptedSignKey(@Nullable byte[] decryptedSignKey) {
        this.decryptedSignKey = decryptedSignKey;
    }

    public final void setEncryptedPublicKey(@Nullable byte[] encryptedPublicKey) {
        this.encryptedPublicKey = encryptedPublicKey;
    }

    public final void setEncryptedSignKey(@Nullable byte[] encryptedSignKey) {
        this.encryptedSignKey = encryptedSignKey;
    }

    public final void setExpireTime(@Nullable Long expireTime) {
        this.expireTime = expireTime;
    }

    public final void setKitsId(@Nullable String kitsId) {
        this.kitsId = kitsId;
    }
}
