package galbedex.lib.ui.update;

import annotations.NotNull;

public interface ManualDownPgyerAppCallback {

    void onDownloadUrl(@NotNull String url);

    void onCancel();

}
