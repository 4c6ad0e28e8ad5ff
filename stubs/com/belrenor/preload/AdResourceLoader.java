// Stand-in for the ad SDK's AdResourceLoader (not in the tree): the loader of an ad's resources that a preload step reports to.
package com.belrenor.preload;

public class AdResourceLoader {
}
