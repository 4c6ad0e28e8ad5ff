/* Stand-in for an AMap SDK internal class: only the static flag that MyApplication clears. */
package com.amap.api.col._3sl;

public class k7_2 {
    public static boolean n = true;
}
