/*
 * Holds a province, city and district hierarchy as mutable lists, each level defaulting to empty.
 */
package com.talberix.ipgeo

class ChinaRegion {
    var provinces: List<Province> = emptyList()

    class Province {
        var name: String = ""
        var cities: List<City> = emptyList()
    }

    class City {
        var name: String = ""
        var districts: List<String> = emptyList()
    }
}
