// Stand-in for the BeiZi SDK's InitRequest (ad SDK, not served): what the SDK's init is made with: the app id, options, protocol and the device facts it may read.
package com.dalrilor.fusion;

public final class InitRequest {
    public final String appId;
    public final Object options;
    public final boolean transferProtocol;
    public final DeviceInfoController deviceInfoController;

    private InitRequest(Builder builder) {
        appId = builder.appId;
        options = builder.options;
        transferProtocol = builder.transferProtocol;
        deviceInfoController = builder.deviceInfoController;
    }

    public static final class Builder {
        private final String appId;
        private Object options;
        private boolean transferProtocol;
        private DeviceInfoController deviceInfoController;

        public Builder(String appId) {
            this.appId = appId;
        }

        public Builder setOptions(Object options) {
            this.options = options;
            return this;
        }

        public Builder setTransferProtocol(boolean transferProtocol) {
            this.transferProtocol = transferProtocol;
            return this;
        }

        public Builder setDeviceInfoController(DeviceInfoController controller) {
            this.deviceInfoController = controller;
            return this;
        }

        public InitRequest build() {
            return new InitRequest(this);
        }
    }
}
