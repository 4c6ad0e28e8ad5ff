package galbedex.lib.entity;

import t8.e_2;

public final class ShengWangProject {

    @e_2
    private String swAppCert;

    @e_2
    private String swAppId;

    @e_2
    public final String getSwAppCert() {
        return this.swAppCert;
    }

    @e_2
    public final String getSwAppId() {
        return this.swAppId;
    }

    public final void setSwAppCert(@e_2 String swAppCert) {
        this.swAppCert = swAppCert;
    }

    public final void setSwAppId(@e_2 String swAppId) {
        this.swAppId = swAppId;
    }
}
