// Stand-in for the ad SDK's RequestParams (not in the tree): the detail an error may carry about the request it failed.
package com.belrenor.event;

public class RequestParams {
}
