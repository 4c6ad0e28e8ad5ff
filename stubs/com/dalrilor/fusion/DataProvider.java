// Stand-in for the BeiZi SDK's DataProvider (ad SDK, not served): what ProviderFactory creates.
package com.dalrilor.fusion;

public interface DataProvider {
}
