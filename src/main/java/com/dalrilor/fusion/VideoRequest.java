/*
 * Ad load parameters for video ads, built through a Builder that fixes the ad type to VIDEO and
 * builds the request from its own settings.
 */
package com.dalrilor.fusion;

public final class VideoRequest extends AdLoadParams {

    private VideoRequest(AdLoadParams.Builder builder) {
        super(builder);
    }

    public static class Builder extends AdLoadParams.Builder {

        public Builder setDuration(long duration) {
            // The cast succeeds only if withDuration returns a VideoRequest.Builder, such as this
            // same instance.
            return (Builder) super.withDuration(duration);
        }

        @Override
        public ViewBinding2 getAdType() {
            return ViewBinding2.VIDEO;
        }

        @Override
        public VideoRequest create(AdLoadParams.Builder builder) {
            return new VideoRequest(this);
        }
    }


}
