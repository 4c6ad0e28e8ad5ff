/*
 * A final type that adds no members and takes all its behaviour from AdSettings.
 */
package com.belrenor.download;

import com.belrenor.admodel.AdSettings;

public final class DefaultDownloadTask extends AdSettings {

}
