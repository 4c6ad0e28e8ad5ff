// Stand-in for the Tencent map SDK's gaya MapDeserializer (not served): reads a JSON object into a map of strings.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.annotation.Json;

public final class MapDeserializer implements Json.Deserializer {
    @Override
    public Object deserialize(Object json) {
        return json == null ? null : JsonConverter.jsonToStringMap(json.toString());
    }
}
