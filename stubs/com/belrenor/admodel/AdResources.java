// Stand-in for the ad SDK's AdResources (not in the tree): an ad's tracking: the urls and event JSON of each action (1 to 36), the urls by a key, and the parameters they carry.
package com.belrenor.admodel;

import java.io.Serializable;
import java.util.Map;

public class AdResources implements Serializable {
    public String params;
    public Map urlsByKey;
    public String[] action1Urls, action2Urls, action3Urls, action4Urls, action5Urls, action6Urls, action7Urls, action8Urls, action9Urls, action10Urls, action11Urls, action12Urls, action13Urls, action14Urls, action15Urls, action16Urls, action17Urls, action18Urls, action19Urls, action20Urls, action21Urls, action23Urls, action24Urls, action25Urls, action26Urls, action27Urls, action28Urls, action29Urls, action30Urls, action31Urls, action33Urls, action34Urls, action35Urls, action36Urls;
    public String action1Json, action2Json, action3Json, action4Json, action5Json, action6Json, action7Json, action8Json, action9Json, action10Json, action11Json, action12Json, action13Json, action14Json, action15Json, action16Json, action17Json, action18Json, action19Json, action20Json, action21Json, action23Json, action24Json, action25Json, action26Json, action27Json, action28Json, action29Json, action30Json, action31Json, action33Json, action34Json, action35Json;
}
