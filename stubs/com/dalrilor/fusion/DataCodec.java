// Stand-in for the BeiZi SDK's DataCodec (ad SDK, not served): turns bytes into other bytes and back.
package com.dalrilor.fusion;

public interface DataCodec {
    byte[] encode(byte[] target);

    byte[] decode(byte[] source);
}
