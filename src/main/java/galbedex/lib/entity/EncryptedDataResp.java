/*
 * Extends Resp with an encrypted payload string, an iv string and a compressed flag. This class
 * only stores them and does no decryption or decompression.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class EncryptedDataResp extends Resp {

    /**
     * Boxed Boolean, so null is distinct from false and must be handled before unboxing.
     */
    @Nullable
    private Boolean compressed;

    @Nullable
    private String encryptedData;

    @Nullable
    private String iv;

    @Nullable
    public final Boolean getCompressed() {
        return this.compressed;
    }

    @Nullable
    public final String getEncryptedData() {
        return this.encryptedData;
    }

    @Nullable
    public final String getIv() {
        return this.iv;
    }

    public final void setCompressed(@Nullable Boolean compressed) {
        this.compressed = compressed;
    }

    public final void setEncryptedData(@Nullable String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public final void setIv(@Nullable String iv) {
        this.iv = iv;
    }
}
