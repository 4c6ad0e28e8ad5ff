package com.belrenor.download;

import com.belrenor.admodel.AdSettings2;

public final class DefaultDownloadTask extends AdSettings2 {

}
