package galbedex.lib.entity;

import t8.e_2;

public final class SecurityKits {

    @e_2
    private String encryptedPublicKey;

    @e_2
    private String encryptedSignKey;

    @e_2
    private Long expireTime;

    @e_2
    private String kitsId;

    @e_2
    public final String getEncryptedPublicKey() {
        return this.encryptedPublicKey;
    }

    @e_2
    public final String getEncryptedSignKey() {
        return this.encryptedSignKey;
    }

    @e_2
    public final Long getExpireTime() {
        return this.expireTime;
    }

    @e_2
    public final String getKitsId() {
        return this.kitsId;
    }

    public final void setEncryptedPublicKey(@e_2 String encryptedPublicKey) {
        this.encryptedPublicKey = encryptedPublicKey;
    }

    public final void setEncryptedSignKey(@e_2 String encryptedSignKey) {
        this.encryptedSignKey = encryptedSignKey;
    }

    public final void setExpireTime(@e_2 Long expireTime) {
        this.expireTime = expireTime;
    }

    public final void setKitsId(@e_2 String kitsId) {
        this.kitsId = kitsId;
    }
}
