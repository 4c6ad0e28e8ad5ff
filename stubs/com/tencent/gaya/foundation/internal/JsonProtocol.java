// Stand-in for the Tencent map SDK's gaya JsonProtocol (not served): a protocol read from its JSON file: the body's
// values become the protocol's config values, and its actions are kept in order.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.tools.KVMap;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JsonProtocol extends ResourceProtocol {
    public final List<JSONObject> actions = new ArrayList<>();

    public JsonProtocol(SDKContext context) {
        super(context);
    }

    public void readBody(JSONObject body) {
        KVMap.KeyValues values = new KVMap.KeyValues();
        for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.addValue(key, Object.class, body.opt(key));
        }
        setConfProvider(new ProtocolConfigImpl(values));
    }

    public void addAction(JSONObject action) {
        actions.add(action);
    }
}
