package parser

/** 解密数据的解析器，即[net.prinetix.BaseRespCallback3] */
typealias SafeResultParser<T> = net.prinetix.BaseRespCallback3<T>
