/*
 * Creates one instance on the first getInstance call using double-checked locking, then drops the
 * creator; later arguments are ignored.
 */
package com.ixsaza.location.utis

open class SingletonHolder<out T : Any, in A : Any>(
    creator: (A) -> T
) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        return instance ?: synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                creator = null
            }
        }
    }
}
