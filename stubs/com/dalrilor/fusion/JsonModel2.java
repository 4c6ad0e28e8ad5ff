// Stand-in for the BeiZi SDK's JsonModel2 (ad SDK, not served): a class that JsonUtil writes as a JSON object inside another.
package com.dalrilor.fusion;

public interface JsonModel2 {
}
