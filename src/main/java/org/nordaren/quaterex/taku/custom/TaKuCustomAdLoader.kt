package org.nordaren.quaterex.taku.custom

import com.anythink.core.api.ATBiddingNotice
import org.nordaren.quaterex.base.AdnAdLoader

/**
 * Taku自定义广告平台加载器：所属平台、广告位与竞价通知
 */
interface TaKuCustomAdLoader : AdnAdLoader {
    fun biddingNotice(): ATBiddingNotice
}
