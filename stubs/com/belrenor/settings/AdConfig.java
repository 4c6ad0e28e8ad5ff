// Stand-in for the ad SDK's AdConfig (not in the tree): a unit's cached config as a request carries it.
package com.belrenor.settings;

public class AdConfig {
}
