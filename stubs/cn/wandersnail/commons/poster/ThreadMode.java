/*
 * Stand-in for cn.wandersnail commons' ThreadMode (the commons library is not served): the thread
 * strategies that the poster dispatcher switches on, UNSPECIFIED meaning its default.
 */
package cn.wandersnail.commons.poster;

public enum ThreadMode {
    UNSPECIFIED, MAIN, POSTING, BACKGROUND, ASYNC
}
