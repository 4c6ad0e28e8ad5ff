package galbedex.lib.ui;

import annotations.NotNull;

public interface ViewModelPage<VM extends BaseViewModel> {

    @NotNull
    Class<VM> getViewModelClass();
}
