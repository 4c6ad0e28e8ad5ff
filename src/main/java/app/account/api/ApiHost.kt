package app.account.api

/** 各接口实现所依托的 Api 实现，即[galbedex.lib.net.impl.ApiImpl] */
typealias ApiHost = galbedex.lib.net.impl.ApiImpl
