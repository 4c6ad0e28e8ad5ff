/*
 * Describes one reply as a Jce struct. It holds a request id, integer status and reason values, a
 * message string, a byte payload, a string-to-string header map, three integers start, size and
 * total_size, and a second integer id. writeTo and readFrom carry the fields under tags 0 to 9,
 * and readFrom requires only tag 0. Static templates give readFrom the element types for the byte
 * array and the map. display, displaySimple and equals visit the fields in that same tag order.
 */
package com.tencent.opensdk.jce.tx_opensdk_protocol;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class ResponseBody extends JceStruct implements Cloneable {
    static int cache_reason;
    /**
     * Template instances passed to the stream's read for tags 4 and 5 and shared by every
     * instance. The static block seeds each with one element so the byte type and the
     * String-to-String types exist at run time.
     */
    static byte[] cache_data = new byte[1];
    static Map<String, String> cache_headers = new HashMap();
    /**
     * Wire tags are reqid 0, status 1, reason 2, message 3, data 4, headers 5, start 6, size 7,
     * total_size 8 and biz_reqid 9. data and headers use tags 4 and 5 here but 2 and 4 in
     * RequestBody, so the two layouts are not interchangeable.
     */
    public int biz_reqid;
    public byte[] data;
    public Map<String, String> headers;
    public String message;
    public int reason;
    public int reqid;
    public int size;
    public int start;
    public int status;
    public int total_size;

    static {
        cache_data[0] = (byte) 0;
        cache_headers.put("", "");
    }

    /**
     * message starts empty and data and headers start null, so writeTo on a default instance emits
     * every tag except 4 and 5.
     */
    public ResponseBody() {
        this.reqid = 0;
        this.status = 0;
        this.reason = 0;
        this.message = "";
        this.data = null;
        this.headers = null;
        this.start = 0;
        this.size = 0;
        this.total_size = 0;
        this.biz_reqid = 0;
    }

    public final String className() {
        return "tx_opensdk_protocol.ResponseBody";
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
        jceDisplayer.display(this.status, "status");
        jceDisplayer.display(this.reason, "reason");
        jceDisplayer.display(this.message, "message");
        jceDisplayer.display(this.data, "data");
        jceDisplayer.display(this.headers, "headers");
        jceDisplayer.display(this.start, "start");
        jceDisplayer.display(this.size, "size");
        jceDisplayer.display(this.total_size, "total_size");
        jceDisplayer.display(this.biz_reqid, "biz_reqid");
    }

    public final void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.reqid, true);
        jceDisplayer.displaySimple(this.status, true);
        jceDisplayer.displaySimple(this.reason, true);
        jceDisplayer.displaySimple(this.message, true);
        jceDisplayer.displaySimple(this.data, true);
        jceDisplayer.displaySimple(this.headers, true);
        jceDisplayer.displaySimple(this.start, true);
        jceDisplayer.displaySimple(this.size, true);
        jceDisplayer.displaySimple(this.total_size, true);
        jceDisplayer.displaySimple(this.biz_reqid, false);
    }

    /**
     * All ten fields must match pairwise through JceUtil.equals, checked in tag order; a null
     * argument gives false.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof ResponseBody)) {
            return false;
        }
        ResponseBody responseBody = (ResponseBody) obj;
        return JceUtil.equals(this.reqid, responseBody.reqid) && JceUtil.equals(this.status, responseBody.status) && JceUtil.equals(this.reason, responseBody.reason) && JceUtil.equals(this.message, responseBody.message) && JceUtil.equals(this.data, responseBody.data) && JceUtil.equals(this.headers, responseBody.headers) && JceUtil.equals(this.start, responseBody.start) && JceUtil.equals(this.size, responseBody.size) && JceUtil.equals(this.total_size, responseBody.total_size) && JceUtil.equals(this.biz_reqid, responseBody.biz_reqid);
    }

    public final String fullClassName() {
        return "com.tencent.opensdk.jce.tx_opensdk_protocol.ResponseBody";
    }

    public final int getBiz_reqid() {
        return this.biz_reqid;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getReason() {
        return this.reason;
    }

    public final int getReqid() {
        return this.reqid;
    }

    public final int getSize() {
        return this.size;
    }

    public final int getStart() {
        return this.start;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getTotal_size() {
        return this.total_size;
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
     * reqid is read with the required flag true, so a stream without tag 0 cannot be read; all
     * other tags are optional. The data and headers reads get the static templates, and the
     * headers result is cast to a raw Map without a check.
     */
    public final void readFrom(JceInputStream jceInputStream) {
        this.reqid = jceInputStream.read(this.reqid, 0, true);
        this.status = jceInputStream.read(this.status, 1, false);
        this.reason = jceInputStream.read(this.reason, 2, false);
        this.message = jceInputStream.readString(3, false);
        this.data = jceInputStream.read(cache_data, 4, false);
        this.headers = (Map) jceInputStream.read(cache_headers, 5, false);
        this.start = jceInputStream.read(this.start, 6, false);
        this.size = jceInputStream.read(this.size, 7, false);
        this.total_size = jceInputStream.read(this.total_size, 8, false);
        this.biz_reqid = jceInputStream.read(this.biz_reqid, 9, false);
    }

    public final void setBiz_reqid(int biz_reqid) {
        this.biz_reqid = biz_reqid;
    }

    /**
     * Keeps the caller's array reference without copying, so changes to that array appear in later
     * writeTo output.
     */
    public final void setData(byte[] data) {
        this.data = data;
    }

    public final void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setReason(int reason) {
        this.reason = reason;
    }

    public final void setReqid(int reqid) {
        this.reqid = reqid;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final void setStart(int start) {
        this.start = start;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTotal_size(int total_size) {
        this.total_size = total_size;
    }

    /**
     * status, reason, start, size, total_size and biz_reqid are written even when zero; message,
     * data and headers are written only when non-null. Example: status 3 with message, data and
     * headers all null writes tags 0, 1, 2 and 6 to 9.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.reqid, 0);
        jceOutputStream.write(this.status, 1);
        jceOutputStream.write(this.reason, 2);
        String message = this.message;
        if (message != null) {
            jceOutputStream.write(message, 3);
        }
        byte[] data = this.data;
        if (data != null) {
            jceOutputStream.write(data, 4);
        }
        Map<String, String> headers = this.headers;
        if (headers != null) {
            jceOutputStream.write(headers, 5);
        }
        jceOutputStream.write(this.start, 6);
        jceOutputStream.write(this.size, 7);
        jceOutputStream.write(this.total_size, 8);
        jceOutputStream.write(this.biz_reqid, 9);
    }

    /**
     * Parameters follow tag order 0 to 9, and the array and map arguments are stored by reference.
     */
    public ResponseBody(int reqid, int status, int reason, String message, byte[] data, Map<String, String> headers, int start, int size, int total_size, int biz_reqid) {
        this.reqid = reqid;
        this.status = status;
        this.reason = reason;
        this.message = message;
        this.data = data;
        this.headers = headers;
        this.start = start;
        this.size = size;
        this.total_size = total_size;
        this.biz_reqid = biz_reqid;
    }
}
