// Stand-in for the Tencent map SDK's gaya JsonResolver (not served): reads a response's body as the JSON of a model
// (or as text, for a class that is no model).
package com.tencent.gaya.foundation.api.comps.service.protocol.resolver;

import com.tencent.gaya.foundation.api.comps.models.JsonModel;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.framework.tools.JsonUtils;

public class JsonResolver<T> implements NetResolver {
    public final Class<T> modelClass;

    public JsonResolver(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object performResult(NetResponse response, SDKLog log) {
        if (response == null || !response.available()) {
            return null;
        }
        if (JsonModel.class.isAssignableFrom(modelClass)) {
            return new JsonNetResponse<>(response, (Class<? extends JsonModel>) modelClass).getModel();
        }
        return response.getDataBody().dataString();
    }

    /** A response whose body is the JSON of a model of the given class. */
    public static class JsonNetResponse<M extends JsonModel> {
        private final NetResponse response;
        private final Class<M> modelClass;

        public JsonNetResponse(NetResponse response, Class<M> modelClass) {
            this.response = response;
            this.modelClass = modelClass;
        }

        public boolean available() {
            return response.available();
        }

        public int getStatusCode() {
            return response.getStatusCode();
        }

        public NetResponse.DataBody getDataBody() {
            return response.getDataBody();
        }

        public String getJson() {
            NetResponse.DataBody body = getDataBody();
            return body != null ? body.dataString() : null;
        }

        /** The model the JSON holds, or null when there is none. */
        public M getModel() {
            String json = getJson();
            return json == null || json.isEmpty() ? null : JsonUtils.parseToModel(json, modelClass);
        }
    }
}
