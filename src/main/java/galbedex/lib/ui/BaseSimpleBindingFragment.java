/*
 * Fragment base that inflates getLayoutId through data binding and returns the binding root as the
 * fragment's view.
 */
package galbedex.lib.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

@Keep
public abstract class BaseSimpleBindingFragment<B extends ViewDataBinding> extends Fragment implements LayoutIdProvider {

    protected B binding;

    public boolean canDestroy(){
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // The view lifecycle owner is used, not the fragment, so bound observers stop when the
        // view is destroyed even while the fragment stays on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
