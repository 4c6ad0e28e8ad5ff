// Stand-in for the BeiZi SDK's JsonBean (ad SDK, not served): a class that JsonUtil fills from JSON.
package com.dalrilor.fusion;

public interface JsonBean {
}
