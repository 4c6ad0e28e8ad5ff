// Stand-in for the BeiZi SDK's AdSpacesBean (ad SDK, not served): an ad space's config from the SDK's server: its
// buyers (networks), each with its app and space ids, filter and callback strategies.
package com.dalrilor.fusion.model;

import java.util.List;

public class AdSpacesBean {
    public static class BuyerBean {
        private String appId;
        private String spaceId;
        private String buyerSpaceUuId;
        private String callBackStrategyUuid;
        private FilterBean filter;
        private List<CallBackStrategyBean> callBackStrategy;

        public String getAppId() {
            return appId;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public String getBuyerSpaceUuId() {
            return buyerSpaceUuId;
        }

        public String getCallBackStrategyUuid() {
            return callBackStrategyUuid;
        }

        public FilterBean getFilter() {
            return filter;
        }

        public List<CallBackStrategyBean> getCallBackStrategy() {
            return callBackStrategy;
        }
    }

    public static class ForwardBean {
    }

    public static class FilterBean {
        private UniteControlBean uniteControl;

        public UniteControlBean getUniteControl() {
            return uniteControl;
        }
    }

    /** Shows one network's ads at most once a duration, or to a random share of users. */
    public static class UniteControlBean {
        private int random;
        private long duration;

        public int getRandom() {
            return random;
        }

        public long getDuration() {
            return duration;
        }
    }

    public static class CallBackStrategyBean {
        private String eventCode;
        private String rate;

        public String getEventCode() {
            return eventCode;
        }

        public String getRate() {
            return rate;
        }
    }
}
