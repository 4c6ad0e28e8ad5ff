// Stand-in for the Tencent map SDK's gaya IBuilder (not served): a builder of one object.
package com.tencent.gaya.framework.interfaces;

public interface IBuilder<T> {
    T build();
}
