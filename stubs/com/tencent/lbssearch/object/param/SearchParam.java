/* Stand-in for the Tencent lbssearch SDK's SearchParam: keyword and a city boundary. */
package com.tencent.lbssearch.object.param;

public class SearchParam {
    public static class Region {
        public final String city;

        public Region(String city) {
            this.city = city;
        }
    }

    public String keyword;
    public Region boundary;

    public SearchParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchParam boundary(Region boundary) {
        this.boundary = boundary;
        return this;
    }
}
