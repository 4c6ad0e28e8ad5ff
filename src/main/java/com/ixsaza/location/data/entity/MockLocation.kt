package com.ixsaza.location.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 模拟位置数据实体
 */
@Entity(tableName = "mock_location")
class MockLocation {
    /**
     * 模拟位置编号
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0

    /**
     * 模拟位置地址
     */
    var address = ""

    // 用户ID
    var userId = ""

    // 纬度
    var lat = 0.0

    // 经度
    var lng = 0.0

    // 当前模拟坐标
    var checked = false
}
