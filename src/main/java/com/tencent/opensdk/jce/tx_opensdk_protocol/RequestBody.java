/*
 * Describes one outgoing request as a Jce struct. It holds an integer request id, a URL string, a
 * byte payload, integer method and timeout values, a string-to-string header map, a file name with
 * its size, and a second integer id. writeTo and readFrom move these fields through the Jce tagged
 * stream under tags 0 to 8, and readFrom requires only tag 0. Static template objects give
 * readFrom the element types it needs for the byte array and the map. display, displaySimple and
 * equals walk the same fields in tag order.
 */
package com.tencent.opensdk.jce.tx_opensdk_protocol;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class RequestBody extends JceStruct implements Cloneable {
    static int cache_method;
    /**
     * Template instances handed to the stream's read for tags 2 and 4 and shared by all instances.
     * The static block gives each template one element, so the byte type and the String-to-String
     * types are present at run time despite generic erasure.
     */
    static byte[] cache_data = new byte[1];
    static Map<String, String> cache_headers = new HashMap();
    /**
     * Wire tags are reqid 0, url 1, data 2, method 3, headers 4, timeout 5, file 6, file_size 7
     * and biz_reqid 8. These declarations are alphabetical and do not follow that order.
     */
    public int biz_reqid;
    public byte[] data;
    public String file;
    public int file_size;
    public Map<String, String> headers;
    public int method;
    public int reqid;
    public int timeout;
    public String url;

    static {
        cache_data[0] = (byte) 0;
        cache_headers.put("", "");
    }

    /**
     * The strings start empty and data and headers start null. writeTo on a default instance
     * therefore emits tags 0, 1, 3, 5, 6, 7 and 8 and omits 2 and 4.
     */
    public RequestBody() {
        this.reqid = 0;
        this.url = "";
        this.data = null;
        this.method = 0;
        this.headers = null;
        this.timeout = 0;
        this.file = "";
        this.file_size = 0;
        this.biz_reqid = 0;
    }

    public final String className() {
        return "tx_opensdk_protocol.RequestBody";
    }

    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public final void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.reqid, "reqid");
        jceDisplayer.display(this.url, "url");
        jceDisplayer.display(this.data, "data");
        jceDisplayer.display(this.method, "method");
        jceDisplayer.display(this.headers, "headers");
        jceDisplayer.display(this.timeout, "timeout");
        jceDisplayer.display(this.file, "file");
        jceDisplayer.display(this.file_size, "file_size");
        jceDisplayer.display(this.biz_reqid, "biz_reqid");
    }

    public final void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.reqid, true);
        jceDisplayer.displaySimple(this.url, true);
        jceDisplayer.displaySimple(this.data, true);
        jceDisplayer.displaySimple(this.method, true);
        jceDisplayer.displaySimple(this.headers, true);
        jceDisplayer.displaySimple(this.timeout, true);
        jceDisplayer.displaySimple(this.file, true);
        jceDisplayer.displaySimple(this.file_size, true);
        jceDisplayer.displaySimple(this.biz_reqid, false);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof RequestBody)) {
            return false;
        }
        RequestBody requestBody = (RequestBody) obj;
        return JceUtil.equals(this.reqid, requestBody.reqid) && JceUtil.equals(this.url, requestBody.url) && JceUtil.equals(this.data, requestBody.data) && JceUtil.equals(this.method, requestBody.method) && JceUtil.equals(this.headers, requestBody.headers) && JceUtil.equals(this.timeout, requestBody.timeout) && JceUtil.equals(this.file, requestBody.file) && JceUtil.equals(this.file_size, requestBody.file_size) && JceUtil.equals(this.biz_reqid, requestBody.biz_reqid);
    }

    public final String fullClassName() {
        return "com.tencent.opensdk.jce.tx_opensdk_protocol.RequestBody";
    }

    public final int getBiz_reqid() {
        return this.biz_reqid;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final String getFile() {
        return this.file;
    }

    public final int getFile_size() {
        return this.file_size;
    }

    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    public final int getMethod() {
        return this.method;
    }

    public final int getReqid() {
        return this.reqid;
    }

    public final int getTimeout() {
        return this.timeout;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * reqid is read with the required flag true and every other field with false, so the stream
     * must carry tag 0. The data and headers reads receive the static templates, and the headers
     * result is cast to a raw Map without a check.
     */
    public final void readFrom(JceInputStream jceInputStream) {
        this.reqid = jceInputStream.read(this.reqid, 0, true);
        this.url = jceInputStream.readString(1, false);
        this.data = jceInputStream.read(cache_data, 2, false);
        this.method = jceInputStream.read(this.method, 3, false);
        this.headers = (Map) jceInputStream.read(cache_headers, 4, false);
        this.timeout = jceInputStream.read(this.timeout, 5, false);
        this.file = jceInputStream.readString(6, false);
        this.file_size = jceInputStream.read(this.file_size, 7, false);
        this.biz_reqid = jceInputStream.read(this.biz_reqid, 8, false);
    }

    public final void setBiz_reqid(int biz_reqid) {
        this.biz_reqid = biz_reqid;
    }

    public final void setData(byte[] data) {
        this.data = data;
    }

    public final void setFile(String file) {
        this.file = file;
    }

    public final void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public final void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public final void setMethod(int method) {
        this.method = method;
    }

    public final void setReqid(int reqid) {
        this.reqid = reqid;
    }

    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    /**
     * Integer fields are written every time, even when zero. url, data, headers and file are
     * written only when non-null, so a null url leaves tag 1 out entirely.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.reqid, 0);
        String url = this.url;
        if (url != null) {
            jceOutputStream.write(url, 1);
        }
        byte[] data = this.data;
        if (data != null) {
            jceOutputStream.write(data, 2);
        }
        jceOutputStream.write(this.method, 3);
        Map<String, String> headers = this.headers;
        if (headers != null) {
            jceOutputStream.write(headers, 4);
        }
        jceOutputStream.write(this.timeout, 5);
        String file = this.file;
        if (file != null) {
            jceOutputStream.write(file, 6);
        }
        jceOutputStream.write(this.file_size, 7);
        jceOutputStream.write(this.biz_reqid, 8);
    }

    /**
     * Stores the data array and headers map references as passed, so changes the caller later
     * makes to them show up in this struct and in writeTo output.
     */
    public RequestBody(int reqid, String url, byte[] data, int method, Map<String, String> headers, int timeout, String file, int file_size, int biz_reqid) {
        this.reqid = reqid;
        this.url = url;
        this.data = data;
        this.method = method;
        this.headers = headers;
        this.timeout = timeout;
        this.file = file;
        this.file_size = file_size;
        this.biz_reqid = biz_reqid;
    }
}
