/*
 * Holds one province of a province, city and area hierarchy for picker wheels. Each province
 * carries a name and a list of CityData, and each city carries a name and a list of area strings.
 * Both levels implement IPickerViewData, so a picker can show them through getPickerViewText,
 * which turns a null name into an empty string instead of returning null. All fields are nullable
 * and are filled through setters after the no-argument constructor runs.
 */
package com.ixsaza.location.entity;

import pickerview.IPickerViewData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public final class ProvinceData implements IPickerViewData {

    /**
     * Second level of the hierarchy. Its areas are plain strings, so the nesting stops here.
     */
    public static final class CityData implements IPickerViewData {
        @Nullable
        private List<String> areas;
        @Nullable
        private String name;

        public CityData() {
        }

        @Nullable
        public final List<String> getAreas() {
            return this.areas;
        }

        @Nullable
        public final String getName() {
            return this.name;
        }

        @Override
        @NotNull
        public String getPickerViewText() {
            String str = this.name;
            return str == null ? "" : str;
        }

        public final void setAreas(@Nullable List<String> list) {
            this.areas = list;
        }

        public final void setName(@Nullable String str) {
            this.name = str;
        }
    }

    @Nullable
    private List<CityData> cities;
    @Nullable
    private String name;

    public ProvinceData() {
    }

    @Nullable
    public final List<CityData> getCities() {
        return this.cities;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Override
    @NotNull
    public String getPickerViewText() {
        String str = this.name;
        return str == null ? "" : str;
    }

    public final void setCities(@Nullable List<CityData> list) {
        this.cities = list;
    }

    public final void setName(@Nullable String str) {
        this.name = str;
    }
}
