// Stand-in for the Tencent map SDK's gaya NetResponse (not served): the answer to one request: its status and error
// codes, headers and body, kept under its attributes, and the builder that sets them.
package com.tencent.gaya.foundation.api.comps.service.net;

import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.KVMap;

import java.io.InputStream;

public interface NetResponse {
    boolean available();

    Builder getBuilder();

    NetHeader getHeader();

    DataBody getDataBody();

    int getStatusCode();

    int getErrorCode();

    int getNetworkStatus();

    NetRequest getRequest();

    enum Attribute implements KVMap.KVAttributes {
        REQUEST, STATUS_CODE, ERROR_CODE, CHARSET, HEADERS, CONTENT_LENGTH, CONTENT_ENCODING, NETWORK_STATUS,
        EXCEPTION, DATA_STREAM
    }

    /** Where a request failed; HTTP_OK (0) is no failure. */
    enum NetworkError {
        HTTP_OK(0), URL_FORMAT(1), OPEN_CONNECT_IO(2), OPEN_CONNECT_SECURITY(3), OPEN_CONNECT_ILLEGAL_ARGUMENT(4),
        OPEN_CONNECT_UNSUPPORTED_OPERATION(5), SET_REQUEST_METHOD_PROTOCOL(6), SET_REQUEST_METHOD_SECURITY(7),
        WRITE_POST_DATE_UNKNOWN_HOST(8), WRITE_POST_DATA_IO(9), CANCEL_CONNECT(10), CONNECTING_TIMEOUT(11),
        CONNECTING_IO(12), GET_RESP_CODE_IO(13), READ_DATE_IO(14), HTTP_NOT_OK(15), OTHERS(99);

        private final int code;

        NetworkError(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    enum NetworkStatus {
        NORMAL(0), CANCEL(1);

        private final int status;

        NetworkStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    /** The body of a response, read as text, bytes or a stream. */
    interface DataBody {
        String dataString();

        byte[] rawData();

        byte[] errorData();

        InputStream streamData();

        long length();

        String encoding();

        Exception exception();
    }

    interface Builder extends IKVOptions {
        Builder status(int code);

        Builder header(String key, String value);

        Builder content(long length, String encoding);

        Builder charset(String charset);

        Builder networkStatus(int status);

        Builder exception(Exception exception);

        Builder dataStream(InputStream stream);

        Builder errorCode(int errorCode);

        NetResponse build();
    }
}
