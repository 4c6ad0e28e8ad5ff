// Stand-in for the ad SDK's Urls (not in the tree): the base address of the SDK's callbacks; no ad server is set here.
package com.belrenor.callback;

public class Urls {
    public static String baseUrl = "";
}
