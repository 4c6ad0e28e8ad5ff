/*
 * Supplies the ViewModel class that BaseBindingActivity requests from its ViewModelProvider.
 */
package galbedex.lib.ui;

import org.jetbrains.annotations.NotNull;

public interface ViewModelPage<VM extends BaseViewModel> {

    @NotNull
    Class<VM> getViewModelClass();
}
