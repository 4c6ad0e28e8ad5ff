package galbedex.lib.iter;

import galbedex.lib.entity.UpdateInfo;

import annotations.Nullable2;

public interface UpdateInfoProvider {

    @Nullable2 UpdateInfo getUpdateInfo();
}
