// Stand-in for the Baidu passport SDK's HttpHashMap (sign-in SDK, not served): request parameters by name.
package com.baidu.passbqt.http;

import java.util.HashMap;

public class HttpHashMap extends HashMap<String, String> {
}
