// Stand-in for the ad SDK's ClickParams (not in the tree): the parameters of an offer click: its value.
package com.belrenor.request;

public class ClickParams {
    public String value;
}
