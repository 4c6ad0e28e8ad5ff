/*
 * Turns an annotated requester interface into a working network client through a JDK dynamic
 * proxy. makeRequest builds the proxy once per requester class and caches it. Each call on the
 * proxy reaches ServiceInvocationHandler.invoke, which reads the method's annotations into a
 * RequestEntity and builds a URL from scheme, host, port, path and a query made of annotated keys,
 * constant pairs and extra parameters. It then either returns that URL or performs a GET or POST
 * through SDKNetwork, optionally passing the response through a resolver. Host, test host, port,
 * HTTPS and allow settings are read lazily from the Service unless a setter has pinned them.
 * setService and setRequesterClass must be called before makeRequest.
 */
package com.tencent.gaya.foundation.internal;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.protocol.ProtocolConf;
import com.tencent.gaya.foundation.api.comps.service.protocol.annotation.NetFileResolver;
import com.tencent.gaya.foundation.api.comps.service.protocol.annotation.NetJceResolver;
import com.tencent.gaya.foundation.api.comps.service.protocol.annotation.NetJsonResolver;
import com.tencent.gaya.foundation.api.comps.service.protocol.annotation.ServiceHeader;
import com.tencent.gaya.foundation.api.comps.service.protocol.annotation.ServiceRequester;
import com.tencent.gaya.foundation.api.comps.service.protocol.resolver.FileResolver;
import com.tencent.gaya.foundation.api.comps.service.protocol.resolver.JceResolver;
import com.tencent.gaya.foundation.api.comps.service.protocol.resolver.JsonResolver;
import com.tencent.gaya.foundation.api.comps.service.protocol.resolver.NetResolver;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.annotation.Service;
import com.tencent.gaya.framework.service.ProtocolService;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unused", "JavadocBlankLines", "JavadocReference", "JavadocLinkAsPlainText", "ConstantConditions"})
public class ProtocolServiceImpl<R extends ProtocolService.Requester> implements ProtocolService<R> {
    // Describes one request and is filled by parseRequest from the method's annotations. invoke
    // and execute later overwrite url with the query appended, so an entity serves a single call
    // only.
    public static class RequestEntity {
        public String url;
        public HashMap<String, String> heads;
        public int retry;
        public boolean useExtraQuery;
        public String useAgent;
        public NetRequest.NetMethod method;
        public NetResolver resolver;
        public int[] resolverQueryRange;
        public String reqMethodName;
        public String serviceName;
        public String constQuery;
        public String authority;
        public String[] queryKeys;

        public NetRequest.ResponseBodyType bodyType = NetRequest.ResponseBodyType.STRING;

        @Override
        public String toString() {
            //noinspection StringBufferWithoutInitialCapacity
            StringBuilder sb = new StringBuilder();
            sb.append("RequestEntity{");
            sb.append("serviceName='").append(serviceName).append('\'');
            sb.append(", reqMethodName='").append(reqMethodName).append('\'');
            sb.append(", url='").append(url).append('\'');
            sb.append(", authority='").append(authority).append('\'');
            sb.append(", queryKeys=").append(Arrays.toString(queryKeys));
            sb.append(", heads=").append(heads);
            sb.append(", constQuery='").append(constQuery).append('\'');
            sb.append(", useAgent='").append(useAgent).append('\'');
            sb.append(", retry=").append(retry);
            sb.append(", useExtraQuery=").append(useExtraQuery);
            sb.append(", method=").append(method);
            sb.append(", resolver=").append(resolver);
            sb.append(", resolverQueryRange=").append(Arrays.toString(resolverQueryRange));
            sb.append(", bodyType=").append(bodyType);
            sb.append('}');
            return sb.toString();
        }
    }

    // Non-static, so each invocation reads the enclosing service's current host, flags and extra
    // map. serviceName is captured once, when the proxy is created.
    public class ServiceInvocationHandler implements InvocationHandler {

        public String serviceName;

        public ServiceInvocationHandler(String serviceName) {
            this.serviceName = serviceName;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

            // Parsed anew on every call, so configuration changes take effect on the next call and
            // a url rewritten by one call never carries into another.
            RequestEntity entity = parseRequest(method);
            // A blocked service makes no request: URL-style methods get an empty string and all
            // other methods get null.
            if (!isAllow()) {
                log.w(LogTags.NET, "The Service[" + serviceName + "] is block!!  Please check the ServiceProtocol for corrected, or contact the Tencent MapSdk Office to enable it. ", LogTags.NET_SERVICE);
                return entity.method == NetRequest.NetMethod.URL ? "" : null;
            }

            // URL methods make no request and return the full address instead. For example, url U
            // and query a=1 give U?a=1, and an empty query leaves U unchanged.
            if (entity.method == NetRequest.NetMethod.URL) {
                String url = entity.url;
                String query = buildQuery(entity, args);
                if (query.length() != 0) {
                    url = url + "?" + query;
                }
                entity.url = url;
                log.i(LogTags.NET, entity.toString(), LogTags.NET_SERVICE);
                return url;
            }

            // With a resolver, the resolver derives the request arguments from args and
            // resolverQueryRange, and performResult converts the NetResponse into the method's
            // return value. Without a resolver, the raw NetResponse is returned.
            if (null != entity.resolver) {
                Object[] reqArgs = entity.resolver.performArgs(entity.resolverQueryRange, args);
                return entity.resolver.performResult(execute(entity, reqArgs), log);
            } else {
                return execute(entity, args);
            }
        }

        /**
         * Only the ServiceRequester annotation fills the address, HTTP method and headers. Without
         * it those fields stay null, and only the resolver fields may be set.
         */
        public final RequestEntity parseRequest(Method method) {
            RequestEntity entity = new RequestEntity();

            NetJceResolver jceResolver = method.getAnnotation(NetJceResolver.class);
            NetFileResolver fileResolver = method.getAnnotation(NetFileResolver.class);
            NetJsonResolver jsonResolver = method.getAnnotation(NetJsonResolver.class);

            // Annotations for service request
            ServiceRequester annotationRequester = method.getAnnotation(ServiceRequester.class);
            if (annotationRequester != null) {
                entity.serviceName = serviceName;
                entity.method = annotationRequester.method();
                entity.reqMethodName = method.getName();
                entity.authority = annotationRequester.authority();
                entity.useAgent = annotationRequester.userAgent();
                entity.queryKeys = annotationRequester.queryKeys();
                entity.retry = annotationRequester.retry();
                entity.useExtraQuery = annotationRequester.useExtraQuery();
                entity.bodyType = annotationRequester.respBodyType();

                ServiceHeader head = annotationRequester.head();
                String[] heads = head.keys();
                String[] headVs = head.values();
                // Headers are kept only when keys and values are non-empty arrays of equal length;
                // otherwise heads stays null.
                if (null != heads && null != headVs && heads.length > 0 && heads.length == headVs.length) {
                    entity.heads = new HashMap<>();
                    for (int i = 0; i < heads.length; i++) {
                        entity.heads.put(heads[i], headVs[i]);
                    }
                }
                StringBuilder sb = new StringBuilder();
                // A blank authority falls back to getServiceHost. For example, HTTPS, host h, the
                // default port -1 and path v1/q give the scheme, then "://", h and "/v1/q", with
                // no port part.
                String authority = buildUrlFor(entity.authority);
                if (!TextUtils.isEmpty(authority)) {
                    sb.append(authority);
                }
                String path = annotationRequester.path();
                if (path.length() != 0) {
                    sb.append("/").append(path);
                }
                entity.constQuery = annotationRequester.constQuery();
                entity.url = sb.toString();
            }

            // At most one resolver is used, checked in the order Jce, File, Json. The Jce and File
            // resolvers override respBodyType with RAW, while Json forces STRING.
            if (null != jceResolver) {
                Class<?> in = jceResolver.inJce();
                Class<?> out = jceResolver.outJce();
                entity.resolver = new JceResolver<>(in, out);
                entity.resolverQueryRange = jceResolver.queryRange();

                entity.bodyType = NetRequest.ResponseBodyType.RAW;
            } else if (null != fileResolver) {
                String outFile = fileResolver.outFile();
                entity.resolver = new FileResolver(outFile);
                entity.resolverQueryRange = fileResolver.queryRange();

                entity.bodyType = NetRequest.ResponseBodyType.RAW;
            } else if (null != jsonResolver) {
                Class<?> out = jsonResolver.outModel();
                entity.resolver = new JsonResolver<>(out);
                entity.resolverQueryRange = jsonResolver.queryRange();

                entity.bodyType = NetRequest.ResponseBodyType.STRING;
            }

            return entity;
        }
    }

    public final SDKLog log;
    public final SDKNetwork network;
    public Service service;

    // Each value here has a matching *Set flag. While the flag is false, the getter refreshes the
    // value from service on every call; once a setter runs, the stored value is used instead.
    public boolean useTestFlag = false;
    public boolean useHttpsFlag = true;
    public boolean allowFlag = true;
    public String userAgent = "";

    public String host;
    public String hostTest;
    // -1 lies outside the 0 to 65535 range that buildUrl accepts, so by default no port is
    // written.
    public int port = -1;

    public boolean useTestSet = false;
    public boolean useHttpsSet = false;
    public boolean allowSet = false;
    public boolean hostSet = false;
    public boolean hostTestSet = false;
    public boolean portSet = false;

    public Map<String, String> extra;

    public ProtocolConf protocolConf = null;

    // Keyed by requesterClass name, so each requester class gets one proxy for the life of this
    // service.
    public final Map<String, R> requesters = new HashMap<>();

    public Class<? extends Requester> requesterClass;

    public void setProtocolConf(ProtocolConf protocolConf) {
        this.protocolConf = protocolConf;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public void setRequesterClass(Class<? extends Requester> requesterClass) {
        this.requesterClass = requesterClass;
    }

    public ProtocolServiceImpl(SDKContext ctx) {

        log = ctx.getComponent(SDKLog.class);
        network = ctx.getComponent(SDKNetwork.class);
    }

    @Override
    public final String getServiceHost() {
        // Switches to the test host when useTest is true. If the test host is null, the result is
        // null and buildUrl then returns null.
        String host = host();
        if (useTest()) {
            host = hostTest();
        }
        return host;
    }

    @Override
    public final String getServiceUrl() {
        return buildUrl(getServiceHost());
    }

    @Override
    public String host() {
        if (!hostSet && null != service) {
            host = service.host();
        }
        return host;
    }

    @Override
    public String hostTest() {
        if (!hostTestSet && null != service) {
            hostTest = service.testHost();
        }
        return hostTest;
    }

    @Override
    public boolean isAllow() {
        if (!allowSet && null != service) {
            allowFlag = service.allow();
        }
        return allowFlag;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final R makeRequest() {
        // requesterClass must already be set; the proxy is built on the first call and reused
        // afterwards.
        R result = requesters.get(requesterClass.getName());
        if (result == null) {
            result = (R) createRequester();
            requesters.put(requesterClass.getName(), result);
        }
        return result;
    }

    @Override
    public String name() {
        if (null != service) {
            return service.name();
        }
        return null;
    }

    @Override
    public int port() {
        if (!portSet && null != service) {
            port = service.port();
        }
        return port;
    }

    @Override
    public void setAllow(boolean allow) {
        allowSet = true;
        allowFlag = allow;
    }

    @Override
    public void setExtra(Map<String, String> extra) {
        // The first map passed is stored as is, and later calls putAll into that same object, so
        // the caller's first map also receives later entries.
        if (null != this.extra) {
            this.extra.putAll(extra);
        } else {
            this.extra = extra;
        }
    }

    @Override
    public void setHost(String host) {
        hostSet = true;
        this.host = host;
    }

    @Override
    public void setHostTest(String hostTest) {
        hostTestSet = true;
        this.hostTest = hostTest;
    }

    @Override
    public void setPort(int port) {
        portSet = true;
        this.port = port;
    }

    @Override
    public void setUseHttps(boolean useHttps) {
        useHttpsSet = true;
        this.useHttpsFlag = useHttps;
    }

    @Override
    public void setUseTest(boolean useTest) {
        useTestSet = true;
        this.useTestFlag = useTest;
    }

    @Override
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public boolean useHttps() {
        // When HTTPS has not been set explicitly, the protocolConf USE_HTTPS value, if a conf is
        // present, takes precedence over the service's value, which takes precedence over the
        // default true.
        if (!useHttpsSet && null != service) {
            useHttpsFlag = service.useHttps();
        }
        if (null != protocolConf && !useHttpsSet) {
            useHttpsFlag = protocolConf.data().getValue(ProtocolConf.Attribute.USE_HTTPS, boolean.class);
        }
        return useHttpsFlag;
    }

    @Override
    public boolean useTest() {
        if (!useTestSet && null != service) {
            useTestFlag = service.useTest();
        }
        return useTestFlag;
    }

    // Returns null for a null or empty host. The port part is added only for ports 0 through
    // 65535.
    public final String buildUrl(String host) {
        //noinspection StringBufferWithoutInitialCapacity
        StringBuilder url = new StringBuilder();
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        String scheme = getScheme();
        if (!TextUtils.isEmpty(scheme)) {
            url.append(scheme).append("://");
        }
        url.append(host);

        int port = port();
        boolean portValid = port >= 0 && port <= 65535;
        if (portValid) {
            url.append(":").append(port);
        }
        return url.toString();
    }

    public final String getScheme() {
        return useHttps() ? "https" : "http";
    }

    public final R createRequester() {
        // An interface is proxied as itself. For a class, the proxy implements only the interfaces
        // that class declares directly, and every call goes to the handler. service must be set,
        // because its name is read here.
        ClassLoader loader = requesterClass.getClassLoader();
        Class<?>[] interfaces;
        if (requesterClass.isInterface()) {
            interfaces = new Class[]{requesterClass};
        } else {
            interfaces = requesterClass.getInterfaces();
        }
        InvocationHandler handler = new ServiceInvocationHandler(service.name());

        //noinspection unchecked
        return (R) Proxy.newProxyInstance(loader, interfaces, handler);
    }

    // Returns null for a null entity, for an HTTP method other than GET or POST, and for any
    // exception, which is printed rather than thrown.
    public final NetResponse execute(RequestEntity entity, Object... args) {
        if (null == entity) {
            return null;
        }

        String url = entity.url;
        try {
            String query = buildQuery(entity, args);
            // The url with the query is written back into the entity before logging, so the log
            // shows the exact address requested.
            if (!TextUtils.isEmpty(query)) {
                url = String.format("%s?%s", url, query);
            }
            entity.url = url;
            log.i(LogTags.NET, entity.toString(), LogTags.NET_SERVICE);

            NetRequest request;
            NetResponse response;
            switch (entity.method) {
                case GET:
                    // GET uses this service's userAgent when it is non-empty and otherwise falls
                    // back to the annotation's.
                    request = network.newBuilder().forceHttps(useHttps()).userAgent(TextUtils.isEmpty(userAgent) ? entity.useAgent : userAgent).url(url).retryNum(entity.retry).header(entity.heads).responseBody(entity.bodyType).build();
                    response = request.doRequest(NetRequest.NetMethod.GET);
                    break;
                case POST:
                    // The POST body is the first byte[] among the arguments; when there is none,
                    // an empty array is used.
                    byte[] body = new byte[0];
                    if (null != args && args.length > 0) {
                        for (Object o : args) {
                            if (o instanceof byte[]) {
                                body = (byte[]) o;
                                break;
                            }
                        }
                    }
                    request = network.newBuilder().forceHttps(useHttps()).userAgent(entity.useAgent).url(url).retryNum(entity.retry).header(entity.heads).responseBody(entity.bodyType).postData(body).build();
                    response = request.doRequest(NetRequest.NetMethod.POST);
                    break;
                default:
                    return null;
            }
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Builds a String.format pattern and then fills it in one call. For example, queryKeys a and
    // b, a first argument map {a=1, b=2}, constQuery x=y and no extra give the pattern
    // a=%s&b=%s&x=y&, which is trimmed to a=%s&b=%s&x=y and formatted to a=1&b=2&x=y.
    @NonNull
    public final String buildQuery(@NonNull RequestEntity entity, Object... args) {

        String[] resolverQuerys = entity.queryKeys;
        StringBuilder query = new StringBuilder();
        Object[] valueArgs = null;

        // Values come only from a Map passed as the first argument. A key missing from that map
        // yields null, which %s prints as "null".
        if (null != resolverQuerys
                && null != args
                && args[0] != null && args[0] instanceof Map) {
            valueArgs = new Object[resolverQuerys.length];
            for (int i = 0; i < resolverQuerys.length; i++) {
                query.append(resolverQuerys[i]).append("=%s&");
                valueArgs[i] = ((Map<?, ?>) args[0]).get(resolverQuerys[i]);
            }
        }
        String constQuery = entity.constQuery;
        if (!TextUtils.isEmpty(constQuery)) {
            // Pairs that do not split into exactly one name and one value are dropped. Every % is
            // doubled so that the final format prints it literally.
            String[] queryArry = constQuery.split("&");
            for (String q : queryArry) {
                String[] av = q.split("=");
                if (av.length == 2) {
                    query.append(av[0].replace("%", "%%")).append("=").append(av[1].replace("%", "%%")).append("&");
                }
            }
        }
        // extra entries are appended only for methods whose annotation enables useExtraQuery.
        if (entity.useExtraQuery && null != extra && !extra.isEmpty()) {
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                query.append(String.valueOf(entry.getKey()).replace("%", "%%")).append("=")
                        .append(String.valueOf(entry.getValue()).replace("%", "%%")).append("&");
            }
        }

        // Drops the single trailing separator left by the loops above.
        int q = query.lastIndexOf("&");
        if (q >= 0 && q == query.length() - 1) {
            query.deleteCharAt(q);
        }
        // With no query keys, valueArgs stays null; the pattern then holds only escaped percent
        // signs and no %s specifiers.
        return String.format(query.toString(), valueArgs);
    }

    // A blank or whitespace-only authority means the service host is used; in both cases buildUrl
    // adds the scheme and port.
    public final String buildUrlFor(String authority) {
        return buildUrl(com.tencent.gaya.framework.tools.TextUtils.isTrimEmpty(authority) ? getServiceHost() : authority);
    }

}
