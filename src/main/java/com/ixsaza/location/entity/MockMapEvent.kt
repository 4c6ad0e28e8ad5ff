package com.ixsaza.location.entity

import galbedex.lib.entity.MockMap

/**
 * 模拟地图变更事件（EventBus）
 */
class MockMapEvent(val action: String, val map: MockMap)
