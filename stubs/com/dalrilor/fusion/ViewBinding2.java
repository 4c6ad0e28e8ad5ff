// Stand-in for the BeiZi SDK's ad-type enum ViewBinding2 (ad SDK, not served): the kind of ad a load asks for.
package com.dalrilor.fusion;

public enum ViewBinding2 {
    VIDEO
}
