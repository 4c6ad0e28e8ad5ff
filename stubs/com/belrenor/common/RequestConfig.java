// Stand-in for the ad SDK's RequestConfig (not in the tree): the request settings of a click, empty here.
package com.belrenor.common;

public class RequestConfig {
}
