// Stand-in for the ad SDK's UploadRequest (not in the tree): uploads a stored body for a business type.
package com.belrenor.upload;

public class UploadRequest extends Sender {
    public final String content;
    public final int businessType;

    public UploadRequest(String content, int businessType) {
        this.content = content;
        this.businessType = businessType;
    }
}
