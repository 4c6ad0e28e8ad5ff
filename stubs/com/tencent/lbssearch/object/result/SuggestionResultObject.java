/* Stand-in for the Tencent lbssearch SDK's SuggestionResultObject. */
package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class SuggestionResultObject {
    public static class SuggestionData {
        public String title;
        public String address;
        public String city;
        public LatLng latLng;
    }

    public List<SuggestionData> data;
}
