// Stand-in for the Tencent map SDK's gaya Component (not served): what every component of a business container is.
package com.tencent.gaya.framework;

public interface Component {
}
