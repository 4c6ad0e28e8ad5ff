// Stand-in for the BeiZi SDK's JsonSerializable (ad SDK, not served): a value that JsonUtil writes as a JSON object.
package com.dalrilor.fusion;

public interface JsonSerializable {
}
