/*
 * Inflates the subclass's layout through data binding in onCreate, then applies window styling
 * chosen by overridable flags whose defaults come from the MKMP theme. Fullscreen takes priority
 * over the transparent status bar, and hideStatusBar only matters in the transparent case. The
 * status-bar icon style is applied last in every case.
 */
package galbedex.lib.ui;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.MKMP;

@Keep
public abstract class BaseSimpleBindingActivity<B extends ViewDataBinding> extends BaseActivity implements LayoutIdProvider {

    protected B binding;

    public boolean hideStatusBar(){
        return MKMP.getInstance().getTheme().getHideStatusBar();
    }

    public boolean useFullScreenMode() {
        return MKMP.getInstance().getTheme().getFullScreen();
    }

    public boolean useTransparentStatusBar() {
        return MKMP.getInstance().getTheme().getTransparentStatusBar();
    }

    public boolean useLightMode(){
        return MKMP.getInstance().getTheme().getLightMode();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before any window styling so that binding's root exists when
        // applyTransparentStatusBar attaches the inset listener to it.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        if (useFullScreenMode()) {
            applyFullScreen();
        } else if (useTransparentStatusBar()) {
            applyTransparentStatusBar(binding.getRoot(), hideStatusBar());
        }
        setStatusBarStyle(useLightMode());
    }
}
