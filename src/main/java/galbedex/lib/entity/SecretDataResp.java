package galbedex.lib.entity;

import t8.e_2;

public final class SecretDataResp extends Resp {

    @e_2
    private String encryptedData;

    @e_2
    public final String getEncryptedData() {
        return this.encryptedData;
    }

    public final void setEncryptedData(@e_2 String encryptedData) {
        this.encryptedData = encryptedData;
    }
}
