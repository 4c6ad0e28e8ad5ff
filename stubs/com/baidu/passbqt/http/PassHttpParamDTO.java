// Stand-in for the Baidu passport SDK's PassHttpParamDTO (sign-in SDK, not served): what one request sends.
package com.baidu.passbqt.http;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;

public class PassHttpParamDTO {
    public String url;
    public HttpHashMap params;
    public HashMap<String, String> headers;
    public List<HttpCookie> cookies;
    public String msgDescribe;
    public int flag;
    public ReqPriority priority = ReqPriority.NORMAL;
}
