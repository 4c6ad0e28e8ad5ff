package com.ixsaza.location.entity

import galbedex.lib.entity.MockRoute

/**
 * 路线列表项：路线和是否选中
 */
class MockRouteHolder(val route: MockRoute, var checked: Boolean)
