// Stand-in for the ad SDK's BaseStateHolder (not in the tree): the base of a view's state holder.
package com.belrenor.state;

public class BaseStateHolder {
}
