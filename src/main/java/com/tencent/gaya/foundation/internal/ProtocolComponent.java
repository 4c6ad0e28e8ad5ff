/*
 * Builds and keeps protocol objects in a stack whose top is the current protocol. onCreated seeds
 * the stack from the context options, and loadProtocol and unloadProtocol push and pop it.
 * createProtocol reads the key and resource settings from a key-value set, loads JSON text from an
 * asset, a raw resource or a literal string, and parses it into a JsonProtocol. A missing input,
 * read error, parse error or key mismatch yields an EmptyProtocol instead of null. getCurrent and
 * getService fall back to a fresh EmptyProtocol when the stack is empty, and onCreated must run
 * first because every other method uses the stored context.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.service.SDKProtocol;
import com.tencent.gaya.foundation.api.comps.service.protocol.Protocol;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.StatefullComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.service.ProtocolService;
import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation binds this class to the SDKProtocol interface together with its builder and
 * options classes.
 */
@SDKCompRefer(
        interfaceCls = SDKProtocol.class,
        builderClasses = ProtocolBuilders.DefaultProtocolBuilder.class,
        optionsClasses = ProtocolOptions.class
)
public class ProtocolComponent extends StatefullComponent implements SDKProtocol {

    /**
     * Assigned in onCreated; before that it is null for every method that reads it.
     */
    public SDKContext context;
    /**
     * The bottom entry is the one built in onCreated. unloadProtocol can pop it too, after which
     * getCurrent and getService fall back to EmptyProtocol.
     */
    public final Stack<ResourceProtocol> protocolStack = new Stack<ResourceProtocol>();


    /**
     * openRawResource throws Resources.NotFoundException for an unknown id, and nothing here
     * catches it. parseStreamProtocol closes the opened stream.
     */
    public final ResourceProtocol loadRawProtocol(Context context, String sdkKey, int id) {
        ResourceProtocol protocol = null;
        protocol = parseStreamProtocol(sdkKey, context.getResources().openRawResource(id));
        return protocol;
    }

    /**
     * A missing asset raises an IOException that is caught here, so the method returns null and
     * createProtocol turns that into an EmptyProtocol.
     */
    public ResourceProtocol loadAssetProtocol(Context context, String sdkKey, String fileName) {
        ResourceProtocol protocol = null;
        InputStream in = null;
        try {
            in = context.getResources().getAssets().open(fileName);
            protocol = parseStreamProtocol(sdkKey, in);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            Streams.safeClose(in);
        }
        return protocol;
    }

    public final ResourceProtocol createProtocol(KVMap.KeyValues kvs) {
        // The protocol JSON must name this key in its sdk field; when the key is empty it falls
        // back to the SDKInfo API key.
        final String sdkKey = kvs.getValue(Protocol.Options.Attribute.KEY, String.class);

        ResourceProtocol protocol = null;
        String protoKey = sdkKey;
        if (TextUtils.isEmpty(protoKey) && context != null) {
            SDKInfo info = context.getComponent(SDKInfo.class);
            if (info != null) {
                protoKey = info.getSdkApiKey();
            }
        }
        Object resource = kvs.getValue(Protocol.Options.Attribute.RESOURCE_DATA, Object.class);
        // Both the resource data and its type are needed, and the data must fit the type: a String
        // for Asset and Json, an Integer for Raw. A mismatch throws ClassCastException out of this
        // method.
        if (resource != null) {

            Protocol.Resource resourceType = kvs.getValue(Protocol.Options.Attribute.RESOURCE, Protocol.Resource.class);
            if (resourceType != null) {

                switch (resourceType) {
                    case Asset:
                        String fileName = (String) resource;
                        protocol = loadAssetProtocol(context.getContext(),protoKey, fileName);
                        break;
                    case Raw:
                        int id = (int) resource;
                        protocol = loadRawProtocol(context.getContext(),protoKey, id);
                        break;
                    case Json:
                        String json = (String) resource;
                        protocol = parseJsonProtocol(protoKey, json);
                        break;
                    default:
                        break;
                }
            }
        }
        // For example, options without RESOURCE_DATA leave protocol null, so an EmptyProtocol is
        // returned and EXTRA_QUERY is never applied.
        if (protocol == null) {
            protocol = new EmptyProtocol(context);
        } else {
            protocol.setExtraQuery(kvs.getValue(Protocol.Options.Attribute.EXTRA_QUERY, Map.class));
        }
        return protocol;
    }

    /**
     * Reads the whole stream in 1 KB chunks and decodes it as UTF-8. The finally block closes both
     * the buffer and the caller's input stream.
     */
    public final ResourceProtocol parseStreamProtocol(String sdkKey, InputStream input) {
        if (null == input || input == null) {
            return new EmptyProtocol(context);
        }

        byte[] rawJson = null;
        ByteArrayOutputStream load = null;
        try {
            byte[] cache = new byte[1024];
            int size = 0;
            load = new ByteArrayOutputStream();
            while (-1 != (size = input.read(cache))) {
                load.write(cache, 0, size);
            }
            rawJson = load.toByteArray();

            return parseJsonProtocol(sdkKey, new String(rawJson, Charset.forName("UTF-8")));

        } catch (IOException e) {
            e.printStackTrace();

            return new EmptyProtocol(context);
        } finally {
            Streams.safeClose(load);
            Streams.safeClose(input);
        }
    }

    public ResourceProtocol parseJsonProtocol(String sdkKey, String jsonRaw){
        ResourceProtocol protocol = null;
        try {
            JSONObject object = new JSONObject(jsonRaw);

            // A missing version yields "-1" and a missing sdk yields "_unknown", and either one
            // rejects the JSON. For example, {"version":"2","sdk":"abc"} is accepted only when
            // sdkKey is "abc", and a null sdkKey never matches.
            String version = object.optString(ResourceProtocol.KEY_VERSION, "-1");
            final String keyType = object.optString(ResourceProtocol.KEY_SDK, "_unknown");
            if ("-1".equals(version) || !keyType.equals(sdkKey)) {
                return new EmptyProtocol(context);
            }

            protocol = new JsonProtocol(context);
            JSONObject body = object.optJSONObject(ResourceProtocol.KEY_BODY);
            if (body != null) {
                ((JsonProtocol) protocol).readBody(body);
            }

            // Actions are added in array order. A non-object element makes getJSONObject throw,
            // and the catch below then discards the whole protocol, including the body already
            // read.
            JSONArray actions = object.optJSONArray(ResourceProtocol.KEY_ACTIONS);
            if (actions != null && actions.length() > 0) {
                for (int i = 0; i < actions.length(); i++) {
                    ((JsonProtocol) protocol).addAction(actions.getJSONObject(i));
                }
            }

        }catch (JSONException e){
            e.printStackTrace();

            protocol = new EmptyProtocol(context);

        }
        return protocol;
    }


    @Override
    public Protocol getCurrent() {
        if (!protocolStack.empty()) {
            return protocolStack.peek();
        }
        return new EmptyProtocol(context);
    }

    /**
     * Looks up cls on the top protocol, or on a fresh EmptyProtocol when the stack is empty, and
     * returns whatever findService gives.
     */
    @Override
    public <S extends ProtocolService<?>> S getService(Class<S> cls) {
        ResourceProtocol current = null;
        if (!protocolStack.empty()) {
            current = protocolStack.peek();
        }else {
            current = new EmptyProtocol(context);
        }
        return current.findService(cls);
    }

    @Override
    public void loadProtocol() {
        final KVMap.KeyValues kvs = context.getOptions().data();
        ResourceProtocol current = createProtocol(kvs);
        protocolStack.push(current);
    }

    @Override
    public Protocol newProtocol(Protocol.Options options) {
        ResourceProtocol protocol = createProtocol(options.data());
        return protocol;
    }

    @Override
    public void onCreated(SDKContext context) {
        super.onCreated(context);
        this.context = context;
        // context must be assigned first because createProtocol uses it for SDKInfo and the
        // Android context.
        ResourceProtocol first = createProtocol(context.getOptions().data());
        protocolStack.push(first);
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
    }

    @Override
    public void unloadProtocol() {
        // Popping an empty stack is a no-op here instead of an EmptyStackException.
        if (!protocolStack.empty()) {
            protocolStack.pop();
        }
    }
}
