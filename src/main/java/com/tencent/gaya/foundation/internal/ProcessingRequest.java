/*
 * Implements a network request as a store of typed key-values filled by NetRequestBuilderImpl and
 * read back through the NetRequest getters. build() hands the builder's own KeyValues to the
 * request. Builder calls made afterwards are therefore visible through the request, including the
 * method and region that doRequest and prepareRequest write. doRequest records the method,
 * assembles the pre- and post-processor chains from request settings and SDK-wide options, then
 * passes the request to the NetAdapter stored under ADAPTER, which runs the connection. Proxies
 * and region host rules come from the SDK context's options, not from the request's own values.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.service.net.NetAdapter;
import com.tencent.gaya.foundation.api.comps.service.net.NetConfig;
import com.tencent.gaya.foundation.api.comps.service.net.NetFlow;
import com.tencent.gaya.foundation.api.comps.service.net.NetProxy;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.net.processor.HttpProcessor;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.tools.KVMap.KeyValues;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.TextUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProcessingRequest implements NetRequest {

  /**
   * The very KeyValues object the builder writes to, shared with it rather than copied.
   */
  public final KeyValues values;
  public final List<HttpProcessor> preProcessors;
  public final List<HttpProcessor> postProcessors;
  public final SDKContext context;
  /**
   * Read once at construction from the SDK-wide options and handed to every RegionHostProcessor
   * this request creates.
   */
  public final Map<LocationRegion.RegionName, Map<String, String>> regionHostRules;
  public final NetRequestBuilderImpl builder;
  /**
   * Captured at construction and used as the request id when no REQ_ID was set, so cancel and the
   * adapter see the same id for the life of this object.
   */
  public final long startTime = System.nanoTime();

  public List<HttpProcessor> getPreProcessors() {
    return preProcessors;
  }

  public List<HttpProcessor> getPostProcessors() {
    return postProcessors;
  }

  /**
   * The processor lists only grow; nothing in this class removes or clears entries.
   */
  public final void addPreProcessors(List<HttpProcessor> processors) {
    preProcessors.addAll(processors);
  }

  public final void addPostProcessors(List<HttpProcessor> processors) {
    postProcessors.addAll(processors);
  }

  public final void addPreProcessors(HttpProcessor... processors) {
    preProcessors.addAll(Arrays.asList(processors));
  }

  public final void addPostProcessors(HttpProcessor... processors) {
    postProcessors.addAll(Arrays.asList(processors));
  }

  public ProcessingRequest(final NetRequestBuilderImpl builder, final SDKContext context) {
    values = builder.data();
    this.builder = builder;
    this.context = context;
    preProcessors = new ArrayList<>();
    postProcessors = new ArrayList<>();
    regionHostRules = context.getOptions().getValue(NetConfig.Attribute.REGION_HOST_RULES, Map.class);
  }

  public void prepareRequest() {
    if (context == null) {
      return;
    }
    boolean forceHttps = values.getValue(NetConfig.Attribute.FORCE_HTTPS, boolean.class);
    String secretKey = values.getValue(NetConfig.Attribute.SECRET_TOKEN, String.class);
    boolean isFlowPrint = values.getValue(NetConfig.Attribute.NET_FLOW_LOG_ENABLE, boolean.class, false);
    Map<String, String> flowMap = values.getValue(NetConfig.Attribute.FLOW_RULES, Map.class);
    LocationRegion region = values.getValue(NetRequest.Attribute.LOCATION_REGION, LocationRegion.class);
    // The request's own region wins. Otherwise the SDK-wide region from SDKInfo is used and
    // written back through the builder, so getLocationRegion returns it afterwards.
    if (region == null) {
      region = context.getComponent(SDKInfo.class).getLocationRegion();
    }

    if (region != null) {
      builder.region(region);
    }
    NetFlow flow = null;
    // A flow is built only when FLOW_RULES is present, with each map entry becoming one rule; the
    // log flag defaults to false when NET_FLOW_LOG_ENABLE is absent.
    if (flowMap != null) {
      NetFlow.Builder flowBuilder = NetFlow.Companion.newBuilder();
      for (Map.Entry<String, String> entry : flowMap.entrySet()) {
        flowBuilder.addRule(entry.getKey(), entry.getValue());
      }
      flowBuilder.enableLogPrint(isFlowPrint);
      flow = flowBuilder.build();
    }

    HttpProcessor headerProcessor = CommonHeaderProcessor.create(context);
    HttpProcessor httpsProcessor = HttpsForceProcessor.create(forceHttps);
    HttpProcessor proxyProcessor = ProxyRequestProcessor.create(getNetProxies());
    HttpProcessor signProcessor = SignatureProcessor.create(secretKey);
    HttpProcessor regionHostProcessor = new RegionHostProcessor(context, regionHostRules);
    HttpProcessor flowProcessor = null;
    // Flow processing is skipped whenever any NetProxy is configured, even if flow rules exist;
    // flowProcessor then stays null.
    if (getNetProxies().isEmpty() && flow != null) {
      flowProcessor = NetFlowProcessor.create(flow, context);
    }
    // Pre order: HTTPS forcing, signature, proxy, region host, the request's own processors in
    // insertion order, then common headers and flow. Post order runs the request's processors,
    // then flow, then headers. A null flowProcessor is still added as a list entry. Each call
    // appends another full set to both lists.
    List<HttpProcessor> processors = getProcessors();
    addPreProcessors(httpsProcessor, signProcessor, proxyProcessor, regionHostProcessor);
    addPreProcessors(processors);
    addPreProcessors(headerProcessor, flowProcessor);
    addPostProcessors(processors);
    addPostProcessors(flowProcessor , headerProcessor);
  }

  @Override
  public boolean cancel() {
    // Uses the adapter stored under ADAPTER and the same id getRequestId gives, so the cancel
    // targets this request.
    return values.getValue(NetRequest.Attribute.ADAPTER, NetAdapter.class).cancel(getRequestId());
  }

  @Override
  public NetResponse doRequest(final NetMethod method) {

    // Written into the shared KeyValues before preparing, so getMethod returns it to the adapter.
    getBuilder().netMethod(method);
    prepareRequest();
    NetResponse response = values.getValue(NetRequest.Attribute.ADAPTER, NetAdapter.class).doConnect(this);
    return response;
  }

  @Override
  public Builder getBuilder() {

    return builder;
  }

  @Override
  public Map<String, String> getHeaders() {
    Map<String, String> headers = values.getValue(NetRequest.Attribute.HEADERS, Map.class);
    // The empty map handed back when no headers exist is not stored, so adding to it does not
    // change the request.
    return headers == null ? new HashMap<String, String>() : headers;
  }

  @Override
  public LocationRegion getLocationRegion() {
    // LOCATION_REGION stays unset until region() or prepareRequest writes it; before that a fresh
    // LocationRegion is returned.
    return values.getValue(NetRequest.Attribute.LOCATION_REGION, LocationRegion.class,
        new LocationRegion());
  }

  @Override
  public NetMethod getMethod() {

    NetMethod m = values.getValue(NetRequest.Attribute.METHOD, NetMethod.class);
    return m == null ? NetMethod.GET : m;
  }

  @Override
  public List<NetProxy> getNetProxies() {
    List<NetProxy> result = new ArrayList<>();
    // A new list is built on each call from the SDK-wide options; a null or empty array gives an
    // empty list.
    NetProxy[] proxies = context.getOptions().getValue(NetRequest.Attribute.NET_PROXY, NetProxy[].class);
    if (proxies != null && proxies.length > 0) {
      result.addAll(Streams.asList(proxies));
    }
    return result;
  }

  @Override
  public String getOriginalUrl() {

    String url = values.getValue(NetRequest.Attribute.ORIGINAL_URL, String.class);
    return TextUtils.isEmpty(url) ? "" : url;
  }

  @Override
  public byte[] getPostData() {

    return values.getValue(NetRequest.Attribute.POST_DATA, byte[].class);
  }

  @Override
  public List<HttpProcessor> getProcessors() {

    List<HttpProcessor> list = values.getValue(NetRequest.Attribute.PROCESSORS, List.class);
    // The stored list itself is returned, so both chains receive the same processor objects.
    return list == null ? new ArrayList<HttpProcessor>() : list;
  }

  @Override
  public Proxy getProxy() {

    return values.getValue(NetRequest.Attribute.HTTP_PROXY, Proxy.class);
  }

  @Override
  public long getRequestId() {
    // The stored Long is used when reqID was called; otherwise startTime stands in as the id.
    if (values.hasValue(NetRequest.Attribute.REQ_ID)) {
      return values.getValue(NetRequest.Attribute.REQ_ID, Long.class);
    }
    return startTime;
  }

  @Override
  public ResponseBodyType getRespBodyType() {
    return values.getValue(NetRequest.Attribute.RESP_BODY_TYPE, ResponseBodyType.class
        , ResponseBodyType.STRING);
  }

  @Override
  public Set<String> getRespHeaders() {
    Set<String> keys = values.getValue(NetRequest.Attribute.RESP_HEADER_KEYS, Set.class);
    return keys == null ? new HashSet<String>() : keys;
  }

  @Override
  public int getRetryNum() {

    // The default of 1 comes from the builder constructor, and retryNum replaces it; timeOut works
    // the same way with 10000.
    return values.getValue(NetRequest.Attribute.RETRY_NUM, int.class);
  }

  @Override
  public int getTimeOut() {
    return values.getValue(NetRequest.Attribute.TIME_OUT, int.class);
  }

  @Override
  public String getUrl() {
    String url = values.getValue(NetRequest.Attribute.URL, String.class);
    return TextUtils.isEmpty(url) ? "" : url;
  }

  @Override
  public boolean isDebuggable() {
    return context.getOptions().isDebug();
  }

  /**
   * Builder that gathers every request setting in one KeyValues. Each build() creates a request
   * sharing that same store, so several requests built from one builder see each other's later
   * changes.
   */
  public static class NetRequestBuilderImpl implements Builder {

    public final KeyValues values = new KeyValues();
    public final SDKContext context;

    public NetRequestBuilderImpl(final NetAdapter adapter, final NetConfig.Options options
        , final SDKContext context) {

      this.context = context;
      // The adapter is stored first and options are copied after it; the timeout and retry
      // defaults are written after the copy.
      values.addValue(NetRequest.Attribute.ADAPTER, NetAdapter.class, adapter);

      if (options != null) {
        values.copyFrom(options.data());
      }
      // 加入默认值
      values.addValue(NetRequest.Attribute.TIME_OUT, int.class, 10_000);
      values.addValue(NetRequest.Attribute.RETRY_NUM, int.class, 1);
    }

    /**
     * Creates the header map on first use and stores it, so every header call collects into that
     * one map.
     */
    public final Map<String, String> getOrCreateHeaders(KeyValues values) {
      if (values.hasValue(NetRequest.Attribute.HEADERS)) {
        return values.getValue(NetRequest.Attribute.HEADERS, Map.class);
      }
      Map<String, String> v = new HashMap<>();
      values.addValue(NetRequest.Attribute.HEADERS, Map.class, v);
      return v;
    }

    @Override
    public Builder adapter(NetAdapter adapter) {
      values.addValue(NetRequest.Attribute.ADAPTER, NetAdapter.class, adapter);
      return this;
    }

    @Override
    public Builder addProcessor(HttpProcessor processor) {
      // A null processor is ignored; otherwise the list is created lazily and the processor
      // appended in call order.
      if (processor == null) {
        return this;
      }
      List<HttpProcessor> processors;
      if (values.hasValue(NetRequest.Attribute.PROCESSORS)) {
        processors = values.getValue(NetRequest.Attribute.PROCESSORS, List.class);
      } else {
        processors = new ArrayList<>();
        values.addValue(NetRequest.Attribute.PROCESSORS, List.class, processors);
      }
      processors.add(processor);
      return this;
    }

    @Override
    public Builder header(final String name, final String value) {

      // A null or empty value drops the header instead of storing a blank entry; the name is not
      // checked.
      if (TextUtils.isEmpty(value)) {
        return this;
      }
      Map<String, String> headers = getOrCreateHeaders(values);
      headers.put(name, value);
      return this;
    }

    @Override
    public Builder header(final Map<String, String> headers) {

      if (headers == null) {
        return this;
      }
      Map<String, String> current = getOrCreateHeaders(values);
      current.putAll(headers);
      return this;
    }

    @Override
    public NetRequest build() {

      return new ProcessingRequest(this, context);
    }

    @Override
    public Builder forceHttps(boolean force) {

      values.addValue(NetConfig.Attribute.FORCE_HTTPS, boolean.class, force);
      return this;
    }

    @Override
    public Builder gzip() {

      header("Accept-Encoding", "gzip");
      return this;
    }

    @Override
    public Builder netMethod(NetMethod method) {

      values.addValue(NetRequest.Attribute.METHOD, NetMethod.class, method);
      return this;
    }

    @Override
    public Builder postData(byte[] data) {

      values.addValue(NetRequest.Attribute.POST_DATA, byte[].class, data);
      return this;
    }

    @Override
    public Builder proxy(Proxy proxy) {
      values.addValue(NetRequest.Attribute.HTTP_PROXY, Proxy.class, proxy);
      return this;
    }

    @Override
    public Builder region(LocationRegion region) {
      values.addValue(NetRequest.Attribute.LOCATION_REGION, LocationRegion.class, region);
      return this;
    }

    @Override
    public Builder reqID(long reqId) {
      values.addValue(NetRequest.Attribute.REQ_ID, Long.class, reqId);
      return this;
    }

    @Override
    public Builder respHeaders(String... keys) {

      Set<String> header;
      if (values.hasValue(NetRequest.Attribute.RESP_HEADER_KEYS)) {
        header = values.getValue(NetRequest.Attribute.RESP_HEADER_KEYS, Set.class);
      } else {
        header = new HashSet<>();
        values.addValue(NetRequest.Attribute.RESP_HEADER_KEYS, Set.class, header);
      }

      // Keys accumulate in one set across calls, so repeated keys collapse to a single entry.
      header.addAll(Arrays.asList(keys));
      return this;
    }

    @Override
    public Builder responseBody(ResponseBodyType body) {

      values.addValue(NetRequest.Attribute.RESP_BODY_TYPE, ResponseBodyType.class, body);
      return this;
    }

    @Override
    public Builder retryNum(int retryNum) {

      values.addValue(NetRequest.Attribute.RETRY_NUM, int.class, retryNum);
      return this;
    }

    @Override
    public Builder secretKey(String key) {

      values.addValue(NetConfig.Attribute.SECRET_TOKEN, String.class, key);
      return this;
    }

    @Override
    public Builder timeOut(int timeOut) {

      values.addValue(NetRequest.Attribute.TIME_OUT, int.class, timeOut);
      return this;
    }

    @Override
    public Builder url(String url) {

      values.addValue(NetRequest.Attribute.URL, String.class, url);
      // Only the first URL given is kept as ORIGINAL_URL. Later url calls change URL alone, so
      // getOriginalUrl keeps returning the first one.
      if (!values.hasValue(NetRequest.Attribute.ORIGINAL_URL)) {
        values.addValue(NetRequest.Attribute.ORIGINAL_URL, String.class, url);
      }
      return this;
    }

    @Override
    public Builder userAgent(String agent) {
      // An empty agent leaves any existing User-Agent header unchanged.
      if (!TextUtils.isEmpty(agent)) {
        header("User-Agent", agent);
      }
      return this;
    }

    @Override
    public KeyValues data() {

      return values;
    }
  }
}
