// Stand-in for the ad SDK's SendResult (not in the tree): how many records a send delivered.
package com.belrenor.upload;

public class SendResult {
    public final int count;

    public SendResult(int count) {
        this.count = count;
    }
}
