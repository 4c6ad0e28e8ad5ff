package app.account.api

/** Api 的实现，即[galbedex.lib.net.impl.ApiImpl] */
typealias MkmpApiImpl = galbedex.lib.net.impl.ApiImpl
