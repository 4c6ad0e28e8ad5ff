/*
 * Stand-in for the Tencent map SDK's SupportMapFragment: a fragment whose view is the plain map area
 * (mapstub.PlainMap) of one TencentMap, made at once so that getMap() answers before the fragment is attached.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import mapstub.PlainMap;

public class SupportMapFragment extends Fragment {
    private PlainMap area;
    private TencentMap map;

    public static SupportMapFragment newInstance(Context context) {
        SupportMapFragment fragment = new SupportMapFragment();
        fragment.area = new PlainMap(context);
        fragment.map = new PlainTencentMap(fragment.area);
        return fragment;
    }

    public TencentMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (area == null) {
            area = new PlainMap(inflater.getContext());
            map = new PlainTencentMap(area);
        }
        if (area.getParent() != null) ((ViewGroup) area.getParent()).removeView(area);
        return area;
    }
}
