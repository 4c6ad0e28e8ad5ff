// Stand-in for the BeiZi SDK's EventHelper (ad SDK, not served): the event record of each buyer of an ad space,
// kept for the SDK's reports.
package com.dalrilor.fusion;

import java.util.HashMap;
import java.util.Map;

public class EventHelper {
    private final EventCache cache = new EventCache();

    public EventCache getEventCache() {
        return cache;
    }

    public static class EventCache {
        private final Map<String, EventBean> beans = new HashMap<>();

        public EventBean getEventBean(String buyerSpaceUuid) {
            EventBean bean = beans.get(buyerSpaceUuid);
            if (bean == null) {
                bean = new EventBean();
                beans.put(buyerSpaceUuid, bean);
            }
            return bean;
        }
    }

    /** What is reported of one buyer's ad: cache, strategy and auction values. */
    public static class EventBean {
        public final Map<String, String> values = new HashMap<>();

        public void setIsCacheAd(String value) {
            values.put("isCacheAd", value);
        }

        public void setCacheTime(String value) {
            values.put("cacheTime", value);
        }

        public void setCallBackStrategyUuid(String value) {
            values.put("callBackStrategyUuid", value);
        }

        public void setWinPrice(String value) {
            values.put("winPrice", value);
        }

        public void setAdnId(String value) {
            values.put("adnId", value);
        }

        public void setLossReason(String value) {
            values.put("lossReason", value);
        }

        public void setHighestLossPrice(String value) {
            values.put("highestLossPrice", value);
        }

        public void setSecondPrice(String value) {
            values.put("secondPrice", value);
        }
    }
}
