package galbedex.lib.ui;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

@Keep
public abstract class BaseBindingFragment<VM extends BaseViewModel, B extends ViewDataBinding> extends BaseSimpleBindingFragment<B> implements ViewModelPage<VM> {

    protected VM viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取ViewModel
        Class<VM> cls = getViewModelClass();
        viewModel = new ViewModelProvider(this).get(cls);
        viewModel.bindLifecycle(getLifecycle());
        viewModel.setContext(requireContext());
    }
}
