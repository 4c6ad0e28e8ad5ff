/* Stand-in for the Tencent lbssearch SDK's Geo2AddressResultObject. */
package com.tencent.lbssearch.object.result;

public class Geo2AddressResultObject {
    public static class ReverseAddressResult {
        public String address;
        public String province;
        public String city;
    }

    public ReverseAddressResult result;
}
