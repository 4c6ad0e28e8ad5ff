/*
 * A JCE struct that the map structs beside it nest (PolygonInfo). They only
 * create it as the template for reading and hand it to the stream, so it carries no fields of its own.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class HoleInfo extends JceStruct {
    public final String className() {
        return "tx_mapsdk.HoleInfo";
    }

    public final void writeTo(JceOutputStream outputStream) {
    }

    public final void readFrom(JceInputStream inputStream) {
    }
}
