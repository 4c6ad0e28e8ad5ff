// Stand-in for the ad SDK's AdModule (not in the tree): one of the SDK's modules, kept by key in its registry.
package com.belrenor.module;

public class AdModule {
}
