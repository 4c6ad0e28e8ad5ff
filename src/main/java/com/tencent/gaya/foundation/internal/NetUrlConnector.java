/*
 * Sends HTTP requests over HttpURLConnection for the NetAdapter interface, running request
 * processors before the network exchange and response processors after it. performRequest builds
 * one response, then opens a fresh connection for each attempt under a RetryCounter that allows 1
 * to 3 attempts. Each failed attempt writes its error code and NetErrorException onto that same
 * response, so the last attempt's code is the one returned. While a request runs, its
 * ConnectionHolder sits in the shared connections map under the request id. This lets cancel,
 * called from another thread, disconnect the request, stop its retries and mark it cancelled. The
 * entry is removed after response processing.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Log;

import com.tencent.gaya.foundation.api.comps.service.net.NetAdapter;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse.NetworkError;
import com.tencent.gaya.foundation.api.comps.service.net.exception.NetErrorException;
import com.tencent.gaya.foundation.api.comps.service.net.processor.HttpProcessor;
import com.tencent.gaya.foundation.api.comps.service.net.processor.RequestProcessor;
import com.tencent.gaya.foundation.api.comps.service.net.processor.ResponseProcessor;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.StringUtils;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetUrlConnector implements NetAdapter {

    /**
     * Every Log call that uses this tag is guarded by the request's debuggable flag, so nothing is
     * logged for non-debug requests.
     */
    public static final String logTag = LogTags.NET_URL_CONNECTOR.name();

    /**
     * Maps request id to the holder for its current connection. It is a ConcurrentHashMap because
     * performRequest writes it on the request thread while cancel reads it from another. Each
     * retry replaces the entry with a holder for the new connection, and performRequest removes it
     * once the loop and response processing finish.
     */
    public final Map<Long, ConnectionHolder> connections = new ConcurrentHashMap<>();

    /**
     * The first ';'-separated part that contains "charset" decides the result. For "text/html;
     * charset=gbk" that part is " charset=gbk", which splits to [" charset", "gbk"], so the method
     * returns "gbk". A null header, no charset part, or "charset" with no '=' all give "UTF-8".
     * The contains check is case-sensitive, so "Charset=gbk" also gives "UTF-8".
     */
    public final String parseCharset(final String respContentType) {
        if (respContentType != null) {
            final String[] contentTypeParts = respContentType.split(";");
            for (final String contentTypePart : contentTypeParts) {
                if (contentTypePart.contains("charset")) {
                    final String[] charsetParts = contentTypePart.split("=");
                    if (charsetParts.length > 1) {
                        return charsetParts[1].trim();
                    }
                    return "UTF-8";
                }
            }
            return "UTF-8";
        }
        return "UTF-8";
    }

    @SuppressWarnings("unchecked")
    public final void processRequest(NetRequest request) throws Exception {
        // A ProcessingRequest supplies its own pre-processor list; any other request uses its full
        // processor list. In both cases only RequestProcessor instances run, in list order. An
        // exception from one processor skips the ones after it and reaches the caller.
        List<HttpProcessor> httpProcessors = request instanceof ProcessingRequest
                ? ((ProcessingRequest) request).getPreProcessors()
                : request.getProcessors();
        for (HttpProcessor processor : httpProcessors) {
            if (processor instanceof RequestProcessor) {
                ((RequestProcessor) processor).onRequest(request);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final void processResponse(NetResponse response) throws Exception {
        // Mirrors processRequest for the response side: only ResponseProcessor instances run,
        // taken from the post-processor list when the request is a ProcessingRequest.
        List<HttpProcessor> httpProcessors = response.getRequest() instanceof ProcessingRequest
                ? ((ProcessingRequest) response.getRequest()).getPostProcessors()
                : response.getRequest().getProcessors();
        for (HttpProcessor processor : httpProcessors) {
            if (processor instanceof ResponseProcessor) {
                ((ResponseProcessor) processor).onResponse(response);
            }
        }
    }

    /**
     * Http request entry
     *
     * @param request NetRequest
     */
    public final NetResponse performRequest(NetRequest request) {
        try {
            // If a request processor fails, no connection is opened and the caller gets a separate
            // response carrying the OTHERS error code.
            processRequest(request);
        } catch (final Exception e) {
            final NetResponse failed = new DefaultNetResponse.DefaultNetResponseBuilder(request).build();
            failed.getBuilder().errorCode(NetworkError.OTHERS.getCode())
                    .exception(new NetErrorException(NetworkError.OTHERS.getCode(), e));
            return failed;
        }

        // This single response object is shared by every retry attempt. Status, headers and error
        // fields from later attempts overwrite those from earlier ones.
        final NetResponse response = new DefaultNetResponse.DefaultNetResponseBuilder(request).build();

        final String url = request.getUrl();
        final int retryNum = request.getRetryNum();
        // The retry count is clamped, so getRetryNum 0 gives 1 attempt and 5 gives 3.
        final RetryCounter retry = new RetryCounter(retryNum);
        final int timeOut = request.getTimeOut();
        final byte[] postData = request.getPostData();
        final Map<String, String> headers = request.getHeaders();
        final Proxy proxy = request.getProxy();
        final Set<String> respHeaders = request.getRespHeaders();

        final boolean debug = request.isDebuggable();

        HttpURLConnection connection = null;
        OutputStream os = null;

        URL urlObj = null;

        try {
            // A malformed URL leaves urlObj null, so the check below returns the response at once
            // with the URL_FORMAT error and no attempt is made.
            urlObj = new URL(url);

            if (debug) {
                StringBuilder sb = new StringBuilder("[");
                sb.append(request.getMethod().name())
                        .append("]Url:")
                        .append(urlObj)
                        .append(" <= ")
                        .append(request.getOriginalUrl())
                        .append(" ");
                if (!headers.isEmpty()) {
                    sb.append(headers);
                }
                if (!respHeaders.isEmpty()) {
                    sb.append(respHeaders);
                }
                if (postData != null) {
                    sb.append("Post#").append(TextUtils.humanSize(postData.length));
                }
                sb.append(" | TimeOut:").append(timeOut).append("|RetryN:").append(retryNum);
                Log.i(logTag, sb.toString());
            }
        } catch (MalformedURLException e) {
            if (debug) {
                Log.e(logTag, "The url is not a http/https! " + url, e);
            }
            response.getBuilder().errorCode(NetworkError.URL_FORMAT.getCode())
                    .exception(new NetErrorException(0, e));
        }

        if (urlObj == null) {
            return response;
        }

        ConnectionHolder connectionHolder = null;

        // The loop ends when the counter is stopped (by success or cancel) or when its retries
        // reach zero. Each failed attempt uses one retry. For example, with retryNum 2 and two
        // non-200 replies, two attempts run and the response ends with HTTP_NOT_OK.
        while (urlObj != null && retry.hasRetries()) {
            try {
                try {
                    try {
                        // The previous attempt's connection is disconnected before a new one is
                        // opened, so only one connection per request is live at a time.
                        if (connection != null) {
                            connection.disconnect();
                        }
                        // Proxy.NO_PROXY makes a direct connection when the request gives no
                        // proxy, instead of using the system proxy selection.
                        connection = (HttpURLConnection) urlObj.openConnection(proxy != null ? proxy : Proxy.NO_PROXY);
                    } catch (IOException e) {
                        throw new NetErrorException(NetworkError.OPEN_CONNECT_IO.getCode(), e);
                    } catch (SecurityException e) {
                        throw new NetErrorException(NetworkError.OPEN_CONNECT_SECURITY.getCode(), e);
                    } catch (IllegalArgumentException e) {
                        throw new NetErrorException(NetworkError.OPEN_CONNECT_ILLEGAL_ARGUMENT.getCode(), e);
                    } catch (UnsupportedOperationException e) {
                        throw new NetErrorException(NetworkError.OPEN_CONNECT_UNSUPPORTED_OPERATION.getCode(), e);
                    }

                    // The holder is registered before the method, headers and body are set, so
                    // cancel can reach this attempt during setup as well as during connect.
                    connectionHolder = new ConnectionHolder(connection, retry);
                    connections.put(request.getRequestId(), connectionHolder);
                    try {
                        connection.setRequestMethod(request.getMethod().name());
                    } catch (ProtocolException e) {
                        throw new NetErrorException(NetworkError.SET_REQUEST_METHOD_PROTOCOL.getCode(), e);
                    } catch (SecurityException e) {
                        throw new NetErrorException(NetworkError.SET_REQUEST_METHOD_SECURITY.getCode(), e);
                    }
                    connection.setUseCaches(false);
                    // With a timeout of zero or less, the connection's own default timeouts stay
                    // in place.
                    if (timeOut > 0) {
                        connection.setConnectTimeout(timeOut);
                        connection.setReadTimeout(timeOut);
                    }
                    String host = urlObj.getHost();
                    if (!TextUtils.isEmpty(host)) {
                        // The Host header is set explicitly from the URL's host whenever the host
                        // is non-empty.
                        connection.addRequestProperty("HOST", host);
                    }
                    if (!headers.isEmpty()) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            String headerKey = entry.getKey();
                            String headderValue = entry.getValue();
                            // Header entries with an empty key or value are skipped silently.
                            // addRequestProperty adds a value to a key rather than replacing it.
                            if (!TextUtils.isEmpty(headerKey) && !TextUtils.isEmpty(headderValue)) {
                                connection.addRequestProperty(headerKey, headderValue);
                            }
                        }
                    }
                    // Only a non-empty body switches the connection to output mode, so an empty
                    // array sends no body.
                    if (postData != null && postData.length > 0) {
                        connection.setDoOutput(true);

                        try {
                            os = connection.getOutputStream();
                        } catch (UnknownHostException e) {
                            throw new NetErrorException(NetworkError.WRITE_POST_DATE_UNKNOWN_HOST.getCode(), e);
                        } catch (IOException e) {
                            throw new NetErrorException(NetworkError.WRITE_POST_DATA_IO.getCode(), e);
                        }

                        // The stream opened here is closed in the finally block at the end of each
                        // attempt, on success or failure.
                        Streams.pipe(postData, os);
                    }

                    // This check sees a cancel that arrived before this point and ends the loop
                    // without using a retry. cancel also stops the counter, so a cancel that
                    // arrives later ends the loop once the current attempt finishes or fails.
                    if (connectionHolder != null && ConnectionHolder.isCancelled(connectionHolder)) {
                        if (debug) {
                            Log.e(logTag, "cancel and exception: " + request.getRequestId());
                        }

                        // a cancelled request stops the retry loop right away
                        response.getBuilder().exception(new NetErrorException(NetworkError.CANCEL_CONNECT.getCode(),
                                "current request has been canceled!"));
                        break;
                    }
                    if (debug) {
                        Log.i(logTag, "do connect: " + request.getRequestId());
                    }

                    try {
                        connection.connect();
                    } catch (SocketTimeoutException e) {
                        throw new NetErrorException(NetworkError.CONNECTING_TIMEOUT.getCode(), e);
                    } catch (IOException e) {
                        throw new NetErrorException(NetworkError.CONNECTING_IO.getCode(), e);
                    }

                    int statusCode;

                    try {
                        statusCode = connection.getResponseCode();
                    } catch (IOException e) {
                        throw new NetErrorException(NetworkError.GET_RESP_CODE_IO.getCode(), e);
                    }

                    // Status and charset are recorded for every reply, not only for 200.
                    response.getBuilder().status(statusCode)
                            .charset(parseCharset(connection.getContentType()));

                    // A header with several values is merged into one string by
                    // StringUtils.flatToString before it is stored on the response.
                    Map<String, List<String>> headerFiledMap = connection.getHeaderFields();
                    if (!headerFiledMap.isEmpty()) {
                        for (String key : headerFiledMap.keySet()) {
                            List<String> values = headerFiledMap.get(key);
                            String valueStr = StringUtils.flatToString(values);
                            response.getBuilder().header(key, valueStr);
                        }
                    }

                    // Only 200 counts as success. Any other status, including other 2xx codes,
                    // throws HTTP_NOT_OK with the error stream attached and uses a retry.
                    if (statusCode == HttpURLConnection.HTTP_OK) {

                        try {
                            // The input stream goes to the response unread, so the caller must
                            // read it. This connection is not disconnected afterwards, which keeps
                            // the stream readable.
                            response.getBuilder().errorCode(NetworkError.HTTP_OK.getCode())
                                    .content(connection.getContentLength(), connection.getContentEncoding())
                                    .dataStream(connection.getInputStream());
                        } catch (IOException e) {
                            throw new NetErrorException(NetworkError.READ_DATE_IO.getCode(), e);
                        }

                        // Stopping the counter ends the loop after this successful attempt.
                        retry.stop();
                        if (debug) {
                            Log.i(logTag, "[" + statusCode + "]service success..." + url);
                        }
                    } else {
                        if (debug) {
                            Log.e(logTag, "[" + statusCode + "]service error to retry..." + url);
                        }

                        throw new NetErrorException(NetworkError.HTTP_NOT_OK.getCode(), connection.getErrorStream());
                    }
                } catch (NetErrorException e) {
                    // Known network failures record their specific code. Each one uses a retry, so
                    // the loop tries again while retries remain.
                    response.getBuilder().errorCode(e.getErrorCode())
                            .exception(e);

                    if (debug) {
                        Log.e(logTag, "[t=" + Thread.currentThread().getName() + "]connect error to retry..."
                                + url, e);
                    }
                    retry.decrementRetries();
                }
            } catch (Exception e) {
                // Any other exception, such as one from writing the body or from the builder, is
                // recorded as OTHERS and also uses a retry.
                response.getBuilder().errorCode(NetworkError.OTHERS.getCode())
                        .exception(new NetErrorException(NetworkError.OTHERS.getCode(), e));

                if (debug) {
                    Log.e(logTag, "[t=" + Thread.currentThread().getName() + "]other error to retry..."
                            + url, e);
                }
                retry.decrementRetries();
            } finally {
                // The output stream is closed after every attempt, so a retry always opens a new
                // one.
                Streams.safeClose(os);
            }
        }
        try {
            // Response processors run whatever the outcome, including after failures and
            // cancellation, on whatever the response holds at this point.
            processResponse(response);
        } catch (Exception e) {
            response.getBuilder().errorCode(NetworkError.OTHERS.getCode())
                    .exception(new NetErrorException(NetworkError.OTHERS.getCode(), e));
        }
        // After this removal, cancel for this id returns false.
        connections.remove(request.getRequestId());

        // A null holder means no connection was ever opened. A cancelled holder sets the CANCEL
        // network status, on top of any error already recorded.
        if (connectionHolder != null) {
            if (ConnectionHolder.isCancelled(connectionHolder)) {
                response.getBuilder().networkStatus(NetResponse.NetworkStatus.CANCEL.getStatus());
            }
            if (debug) {
                Log.i(logTag, BuilderUtil.newBuilder("request retry : ").append(
                        request.getRequestId()).append(" times:").append(
                        RetryCounter.getRetries(retry)).toString());
            }
        }
        return response;
    }

    @Override
    public boolean cancel(long requestId) {
        // Returns true only when the id is registered and both weak references still resolve. In
        // that case it disconnects the current connection, stops retries and sets the cancelled
        // flag that performRequest checks.
        boolean cancelResult = false;
        ConnectionHolder connectionHolder = connections.get(requestId);

        if (connectionHolder == null) {
            return false;
        }

        HttpURLConnection connection = ConnectionHolder.connectionOf(connectionHolder);
        RetryCounter retry = ConnectionHolder.retryOf(connectionHolder);

        if (connection != null && retry != null) {
            connection.disconnect();
            retry.stop();
            ConnectionHolder.setCancelled(connectionHolder, true);
            cancelResult = true;
        }
        return cancelResult;
    }

    @Override
    public NetResponse doConnect(NetRequest request) {
        // Simply delegates to performRequest.
        return performRequest(request);
    }

    /**
     * Counts the retries left, while the active flag lets success or cancel end the loop whatever
     * the count.
     */
    public static class RetryCounter {
        public static final int MAX_RETRIES = 3;

        /**
         * Reports the retries left, not the attempts used. With 3 allowed and success on the first
         * attempt, the final log shows 3.
         */
        public static int getRetries(RetryCounter retryCounter) {
            return retryCounter.retries;
        }

        public int retries;

        public boolean active = true;

        public void stop() {
            active = false;
        }

        /**
         * Clamps the count to the range 1 to MAX_RETRIES: a value of 0 or less becomes 1, and
         * anything above 3 becomes 3.
         */
        public RetryCounter(int retries) {
            this.retries = retries;
            if (this.retries > MAX_RETRIES) {
                this.retries = MAX_RETRIES;
            }
            if (this.retries <= 0) {
                this.retries = 1;
            }
        }

        public void decrementRetries() {
            this.retries--;
        }

        public boolean hasRetries() {
            return active && this.retries > 0;
        }
    }

    /**
     * Links a connection and its counter for cancel. Weak references keep a map entry from holding
     * those objects alive. The cancelled flag is an AtomicBoolean because cancel sets it on one
     * thread while performRequest reads it on another.
     */
    public static class ConnectionHolder {
        public static HttpURLConnection connectionOf(
                ConnectionHolder connectionHolder) {
            return connectionHolder.getConnection();
        }

        public static boolean isCancelled(ConnectionHolder connectionHolder) {
            return connectionHolder.isCancelled();
        }

        public static void setCancelled(ConnectionHolder connectionHolder, boolean v) {
            connectionHolder.setCancelled(v);
        }

        public static RetryCounter retryOf(ConnectionHolder connectionHolder) {
            return connectionHolder.getRetry();
        }

        public final WeakReference<HttpURLConnection> connectionRef;
        public final WeakReference<RetryCounter> retryRef;
        public final AtomicBoolean cancelled = new AtomicBoolean(false);

        public ConnectionHolder(final HttpURLConnection connection, final RetryCounter retryCounter) {
            this.connectionRef = new WeakReference<>(connection);
            this.retryRef = new WeakReference<>(retryCounter);
        }

        public final HttpURLConnection getConnection() {
            return connectionRef.get();
        }

        public final RetryCounter getRetry() {
            return retryRef.get();
        }

        public final boolean isCancelled() {
            return cancelled.get();
        }

        public final void setCancelled(boolean cancelled) {
            this.cancelled.set(cancelled);
        }
    }

}
