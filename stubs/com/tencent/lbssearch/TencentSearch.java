/*
 * Stand-in for the Tencent lbssearch SDK's TencentSearch (the WebService API client): suggestion, keyword search
 * and reverse geocoding answered on the main thread from the stand-in data (mapstub.Places). Without a key the
 * service refuses (311, as the WebService API does).
 */
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

import mapstub.Places;

public class TencentSearch {
    private final String key;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context, String key) {
        this.key = key;
    }

    private <T> void answer(HttpResponseListener<T> listener, T result) {
        handler.post(() -> {
            if (key == null || key.isEmpty()) listener.onFailure(311, "key格式错误", null);
            else listener.onSuccess(0, result);
        });
    }

    public void suggestion(SuggestionParam param, HttpResponseListener<SuggestionResultObject> listener) {
        SuggestionResultObject result = new SuggestionResultObject();
        result.data = new ArrayList<>();
        for (Places.Place p : Places.search(param.keyword, param.region)) {
            SuggestionResultObject.SuggestionData d = new SuggestionResultObject.SuggestionData();
            d.title = p.name;
            d.address = p.address();
            d.city = p.city;
            d.latLng = new LatLng(p.lat, p.lng);
            result.data.add(d);
        }
        answer(listener, result);
    }

    public void search(SearchParam param, HttpResponseListener<SearchResultObject> listener) {
        SearchResultObject result = new SearchResultObject();
        result.data = new ArrayList<>();
        for (Places.Place p : Places.search(param.keyword, param.boundary == null ? null : param.boundary.city)) {
            SearchResultObject.SearchResultData d = new SearchResultObject.SearchResultData();
            d.title = p.name;
            d.address = p.address();
            d.latLng = new LatLng(p.lat, p.lng);
            result.data.add(d);
        }
        answer(listener, result);
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<Geo2AddressResultObject> listener) {
        Geo2AddressResultObject result = new Geo2AddressResultObject();
        result.result = new Geo2AddressResultObject.ReverseAddressResult();
        Places.Place p = Places.nearest(param.location.latitude, param.location.longitude);
        result.result.address = Places.addressAt(param.location.latitude, param.location.longitude);
        result.result.province = p.province;
        result.result.city = p.city;
        answer(listener, result);
    }
}
