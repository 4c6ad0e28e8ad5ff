// Stand-in for the ad SDK's AdClickRecord (not in the tree): the record of a click, empty here.
package com.belrenor.common;

public class AdClickRecord {
}
