// Stand-in for the BeiZi SDK's AdItemModel (ad SDK, not served): one ad of the SDK's answer.
package com.dalrilor.fusion.asnp.adn.ad.model.impl.resp.ad3.ad;

public class AdItemModel {
}
