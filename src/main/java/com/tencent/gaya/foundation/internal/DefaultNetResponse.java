/*
 * Builds and reads network responses whose state all lives in one KeyValues map, filled through
 * the builder and shared by reference with the response it builds. The response reads status,
 * error code, request and headers from that map. It also creates a body lazily, choosing the body
 * type from the request's declared response body type. The three body classes form a chain: stream
 * access, then byte caching on top of it, then string decoding on top of that. Each layer reuses
 * the one below through streamData() and rawData().
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.net.NetHeader;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.net.exception.NetErrorException;
import com.tencent.gaya.framework.tools.KVMap.KeyValues;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DefaultNetResponse implements NetResponse {

    /**
     * Collects response attributes as typed entries in one map; build() hands that same map to the
     * response, so later builder calls still change the built response.
     */
    public static class DefaultNetResponseBuilder implements Builder {

        public final KeyValues values = new KeyValues();

        /**
         * Seeds defaults. A status of 0 and an error code of -1 keep available() false until both
         * are set to real values, and the charset falls back to UTF-8 for string decoding.
         */
        public DefaultNetResponseBuilder(final NetRequest request) {
            values.addValue(Attribute.REQUEST, NetRequest.class, request);
            values.addValue(Attribute.STATUS_CODE, int.class, 0);
            values.addValue(Attribute.ERROR_CODE, int.class, -1);
            values.addValue(Attribute.CHARSET, String.class, "UTF-8");
        }

        @Override
        public KeyValues data() {
            return values;
        }

        @Override
        public Builder status(final int code) {
            values.addValue(Attribute.STATUS_CODE, int.class, code);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Builder header(final String key, final String value) {

            // An empty key is ignored, so it never reaches the header map.
            if (TextUtils.isEmpty(key)) {
                return this;
            }

            // The header map is created on the first header and stored in the shared map; later
            // calls add to that same instance, and a repeated key replaces the earlier value.
            Map<String, String> headers;
            if (values.hasValue(Attribute.HEADERS)) {
                headers = values.getValue(Attribute.HEADERS, Map.class);
            } else {
                headers = new HashMap<>();
                values.addValue(Attribute.HEADERS, Map.class, headers);
            }
            headers.put(key, value);
            return this;
        }

        @Override
        public Builder content(final long length, final String encoding) {
            // Length and encoding are stored together, and length() and encoding() on the body
            // read them back.
            values.addValue(Attribute.CONTENT_LENGTH, long.class, length);
            values.addValue(Attribute.CONTENT_ENCODING, String.class, encoding);
            return this;
        }

        @Override
        public Builder charset(final String charset) {
            values.addValue(Attribute.CHARSET, String.class, charset);
            return this;
        }

        @Override
        public Builder networkStatus(final int status) {
            values.addValue(Attribute.NETWORK_STATUS, int.class, status);
            return this;
        }

        @Override
        public Builder exception(final Exception exception) {
            values.addValue(Attribute.EXCEPTION, Exception.class, exception);
            return this;
        }

        @Override
        public Builder dataStream(final InputStream stream) {
            values.addValue(Attribute.DATA_STREAM, InputStream.class, stream);
            return this;
        }

        @Override
        public Builder errorCode(final int errorCode) {
            values.addValue(Attribute.ERROR_CODE, int.class, errorCode);
            return this;
        }

        @Override
        public NetResponse build() {
            return new DefaultNetResponse(this);
        }
    }

    /**
     * Body that exposes only the raw input stream: dataString() gives an empty string and
     * rawData() gives null, so callers must read streamData() themselves.
     */
    public static class StreamDataBody implements DataBody {

        public KeyValues values;

        public StreamDataBody(final KeyValues values) {
            this.values = values;
        }

        @Override
        public String dataString() {
            return "";
        }

        @Override
        public byte[] rawData() {
            return null;
        }

        /**
         * Reads the whole error stream carried by a NetErrorException; any other exception, a
         * missing stream or a read failure gives null.
         */
        @Override
        public byte[] errorData() {
            Exception exception = values.getValue(Attribute.EXCEPTION, Exception.class);
            if (exception instanceof NetErrorException) {
                InputStream errorStream = ((NetErrorException) exception).getErrorStream();
                if (null != errorStream) {
                    try {
                        return Streams.toBytesThrow(errorStream);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The stream is closed only on failure; on success the stream's state is
                        // left to Streams.toBytesThrow.
                        Streams.safeClose(errorStream);
                    }
                }

            }
            return null;
        }

        /**
         * If the stream supports marks it is reset before being returned, so a second caller
         * starts from the marked position rather than where an earlier read stopped.
         */
        @Override
        public InputStream streamData() {
            InputStream stream = values.getValue(Attribute.DATA_STREAM, InputStream.class);
            if (null != stream && stream.markSupported()) {
                try {
                    stream.reset();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return stream;
        }

        @Override
        public long length() {
            return values.getValue(Attribute.CONTENT_LENGTH, long.class);
        }

        @Override
        public String encoding() {
            return values.getValue(Attribute.CONTENT_ENCODING, String.class);
        }

        @Override
        public Exception exception() {
            return values.getValue(Attribute.EXCEPTION, Exception.class);
        }

    }

    /**
     * Adds byte caching: the first rawData() call drains the stream into memory, and later calls
     * reuse those bytes.
     */
    public static class RawDataBody extends StreamDataBody {

        public byte[] rawBytes = null;

        public RawDataBody(final KeyValues values) {
            super(values);
        }

        @Override
        public byte[] rawData() {
            // If reading throws, rawBytes stays null, so the next call tries the stream again.
            if (null == rawBytes) {
                InputStream stream = streamData();
                try {
                    // streamData() is called while rawBytes is still null, so it returns the
                    // underlying stream and not a view of the cache.
                    rawBytes = Streams.toBytesThrow(stream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return rawBytes;
        }

        @Override
        public InputStream streamData() {
            // Once bytes are cached, each call returns a fresh stream over them, so the body can
            // be read any number of times; an empty array falls back to the original stream.
            if (null != rawBytes && rawBytes.length > 0) {
                return new ByteArrayInputStream(rawBytes);
            }
            return super.streamData();
        }
    }

    /**
     * Adds text decoding on top of the cached bytes, using the charset stored in the shared map.
     */
    public static class StringDataBody extends RawDataBody {

        public String text = "";

        public StringDataBody(final KeyValues values) {
            super(values);
        }

        @Override
        public String dataString() {
            // An empty string counts as not yet decoded. A body that decodes to "" is therefore
            // decoded again on each call, while a non-empty result is cached.
            if (TextUtils.isEmpty(text)) {
                String charset = values.getValue(Attribute.CHARSET, String.class);
                byte[] bytes = rawData();
                if (null != bytes) {
                    try {
                        // For example, the UTF-8 bytes E4 BD A0 decode to a single character. An
                        // unknown charset name leaves text empty and prints the error.
                        text = new String(bytes, charset);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
            return text;
        }
    }

    /**
     * Same object as the builder's map, so values set through getBuilder() after construction are
     * visible here.
     */
    public final KeyValues values;
    public final DefaultNetResponseBuilder builder;
    public DataBody body = null;

    public DefaultNetResponse(final DefaultNetResponseBuilder builder) {
        this.builder = builder;
        this.values = builder.data();
    }

    /**
     * Both checks must pass: a status of 200 with the default error code of -1 still reports
     * false, so a transport layer must set the error code to 0 explicitly.
     */
    @Override
    public boolean available() {
        return 0 == getErrorCode() && 200 == getStatusCode();
    }

    @Override
    public Builder getBuilder() {
        return builder;
    }

    @Override
    public NetHeader getHeader() {
        // A new view is built on each call. It reads the shared map at call time, so it reflects
        // headers added later.
        return new NetHeader() {

            @SuppressWarnings("unchecked")
            @Override
            public Map<String, String> all() {
                // When no header was ever added, an empty map is used, so all() never returns null
                // here.
                Map<String, String> headers = valuesOf(DefaultNetResponse.this).getValue(Attribute.HEADERS, Map.class, Collections.emptyMap());
                return Collections.unmodifiableMap(headers);
            }

            @Override
            public String readReqHeaderValue(final String key) {
                // Reads from the originating request's headers, not the response's, as the cast
                // from that map shows.
                return (String) DefaultNetResponse.this.getRequest().getHeaders().get(key);
            }

            @SuppressWarnings("unchecked")
            @Override
            public String readRespHeaderValue(final String key) {
                Map<String, String> headers = valuesOf(DefaultNetResponse.this).getValue(Attribute.HEADERS, Map.class, Collections.emptyMap());
                return headers.get(key);
            }
        };
    }

    @Override
    public DataBody getDataBody() {
        // The body type is read from the request, and the body is created only on the first call.
        // Later calls return the same instance even if the request's type changes.
        final NetRequest.ResponseBodyType type = this.getRequest().getRespBodyType();
        if (null == this.body) {
            switch (type) {
                case STRING:
                    this.body = new StringDataBody(values);
                    break;

                case RAW:
                    this.body = new RawDataBody(values);
                    break;

                case STREAM:
                    this.body = new StreamDataBody(values);
                    // A type that matches no case leaves body null, and null is returned.
                    break;
            }
        }
        return this.body;
    }

    @Override
    public int getStatusCode() {
        return values.getValue(Attribute.STATUS_CODE, int.class);
    }

    @Override
    public int getErrorCode() {
        return values.getValue(Attribute.ERROR_CODE, int.class);
    }

    @Override
    public int getNetworkStatus() {
        return values.getValue(Attribute.NETWORK_STATUS, int.class);
    }

    @Override
    public NetRequest getRequest() {
        return values.getValue(Attribute.REQUEST, NetRequest.class);
    }

    /**
     * Static accessor used by the anonymous NetHeader to reach the enclosing response's map.
     */
    public static KeyValues valuesOf(final DefaultNetResponse thiz) {
        return thiz.values;
    }

}
