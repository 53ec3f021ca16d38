package com.melvora.mariner.presentation.base_mvp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;

import com.melvora.mariner.App;
import com.melvora.mariner.di.component.ActivityComponent;
import com.melvora.mariner.di.module.ActivityModule;
import com.melvora.mariner.presentation.navigation.Navigator;

import javax.inject.Inject;

/**
 * Base of every screen. Subclasses inject themselves in injectDependencies() and hand over their
 * presenter in initPresenter(); the layout is set by each subclass after super.onCreate.
 * Written in Java so that subclasses can read the component both as activityComponent and as
 * getActivityComponent().
 */
public abstract class BaseActivity<V extends BaseContract.View, P extends BaseContract.Presenter<V>>
        extends AppCompatActivity {

    @Inject
    public Navigator navigator;

    @Inject
    public LayoutInflater inflater;

    protected P presenter;

    private ActivityComponent activityComponent;

    /**
     * One component per activity instance, built on first use.
     */
    public ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = App.getInstance().getApplicationComponent().plus(new ActivityModule(this));
        }
        return activityComponent;
    }

    protected abstract void injectDependencies();

    protected abstract P initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
        presenter = initPresenter();
        presenter.attachView((V) this);
        presenter.attachLifecycle(getLifecycle());
        App.getInstance().addActivity(this);
        presenter.onPresenterCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachLifecycle(getLifecycle());
        presenter.detachView();
        presenter.onPresenterDestroy();
    }

    public void showErrorDialog(String message) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
