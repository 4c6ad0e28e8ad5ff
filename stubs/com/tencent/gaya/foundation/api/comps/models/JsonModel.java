// Stand-in for the Tencent map SDK's gaya JsonModel (not served): the base of the models that JsonUtils reads and
// writes through their @Json fields.
package com.tencent.gaya.foundation.api.comps.models;

public abstract class JsonModel {
}
