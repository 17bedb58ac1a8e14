package me.goldze.mvvmhabit.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for MVVMHabit's BaseActivity. onCreate injects the @Autowired fields, sets the
 * data-bound layout from initContentView, creates the view model named by the second type argument
 * (through ViewModelProvider's AndroidViewModelFactory), binds it under initVariableId, lets it
 * follow this page's lifecycle, then calls initParam, initData and initViewObservable.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends FragmentActivity {
    protected V binding;
    protected VM viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(viewModelClass());
        viewModel.injectLifecycleProvider(this);
        binding.setVariable(initVariableId(), viewModel);
        getLifecycle().addObserver(viewModel);
        // initParam runs only after the binding and view model are set, while MVVMHabit's
        // BaseActivity calls it first, before either exists.
        initParam();
        initData();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    private Class<VM> viewModelClass() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
        }
        return (Class<VM>) BaseViewModel.class;
    }

    /** The layout id to inflate. */
    public abstract int initContentView(Bundle savedInstanceState);

    /** The binding variable id the view model is set under. */
    public abstract int initVariableId();

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}
