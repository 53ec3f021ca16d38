package com.melvora.mariner.presentation.base_mvp.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to the attached view and observes the host's lifecycle, so that
 * subclasses' {@code @OnLifecycleEvent} methods run. Written in Java so that Kotlin subclasses can
 * read the view both as {@code view} and as {@code getView()}.
 */
public abstract class BasePresenter<V extends BaseContract.View>
        implements BaseContract.Presenter<V>, LifecycleObserver {

    private WeakReference<V> viewRef;

    /**
     * Null before attachView and after detachView. Left unannotated so Kotlin callers may use
     * {@code view?.}, {@code view!!.} or {@code view.}.
     */
    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    @Override
    public void attachLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    @Override
    public void detachLifecycle(Lifecycle lifecycle) {
        lifecycle.removeObserver(this);
    }

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        viewRef = null;
    }

    @Override
    public void onPresenterCreate() {
    }

    @Override
    public void onPresenterDestroy() {
    }
}
