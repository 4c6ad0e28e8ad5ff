// Stand-in for the Baidu passport SDK's ReqPriority (sign-in SDK, not served): a request's priority.
package com.baidu.passbqt.http;

public enum ReqPriority {
    LOW, NORMAL, HIGH
}
