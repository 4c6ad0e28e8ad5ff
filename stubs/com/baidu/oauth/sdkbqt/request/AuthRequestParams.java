// Stand-in for the Baidu OAuth SDK's AuthRequestParams (sign-in SDK, not served): the parameters of one auth request.
package com.baidu.oauth.sdkbqt.request;

import com.baidu.passbqt.http.HttpHashMap;

public class AuthRequestParams extends HttpHashMap {
}
