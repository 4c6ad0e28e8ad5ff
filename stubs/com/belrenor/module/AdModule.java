// Stand-in for the ad SDK's AdModule (not in the tree): a request's record in the SDK's module registry, kept by unit and request id: its load timings.
package com.belrenor.module;

public class AdModule {
    public long startTime;
    public long sizeStartTime;
    public long sizeEndTime;
    public long videoMetaTime;
}
