/*
 * Returns the current UpdateInfo, which may be null, so callers must check it.
 */
package galbedex.lib.iter;

import galbedex.lib.entity.UpdateInfo;

import androidx.annotation.Nullable;

public interface UpdateInfoProvider {

    @Nullable UpdateInfo getUpdateInfo();
}
