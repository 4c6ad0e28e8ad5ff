/*
 * Extends Resp with a single encryptedData string that is returned exactly as stored; nothing here
 * decrypts or checks it.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class SecretDataResp extends Resp {

    @Nullable
    private String encryptedData;

    @Nullable
    public final String getEncryptedData() {
        return this.encryptedData;
    }

    public final void setEncryptedData(@Nullable String encryptedData) {
        this.encryptedData = encryptedData;
    }
}
