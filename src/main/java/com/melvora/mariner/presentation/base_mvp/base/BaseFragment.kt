package com.melvora.mariner.presentation.base_mvp.base

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvora.mariner.di.component.ActivityComponent
import com.melvora.mariner.presentation.navigation.Navigator
import javax.inject.Inject

/**
 * Base of every fragment. It injects through its host activity's component, inflates
 * layoutResId, and ties the presenter to this fragment's view and lifecycle.
 */
abstract class BaseFragment<V : BaseContract.View, P : BaseContract.Presenter<V>> : Fragment() {

    @Inject
    lateinit var navigator: Navigator

    protected lateinit var presenter: P

    abstract val layoutResId: Int

    /**
     * The host must be a BaseActivity; its component is shared by all of its fragments.
     */
    val activityComponent: ActivityComponent
        get() = (activity as BaseActivity<*, *>).activityComponent

    protected abstract fun injectDependencies()

    protected abstract fun initPresenter(): P

    open fun getTitle(): String = javaClass.simpleName

    /** The support library's Fragment has no requireView(); the fragments call it once their view exists. */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        presenter = initPresenter()
        presenter.attachView(this as V)
        presenter.attachLifecycle(lifecycle)
        presenter.onPresenterCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(layoutResId, container, false)

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachLifecycle(lifecycle)
        presenter.detachView()
        presenter.onPresenterDestroy()
    }

    fun showErrorDialog(message: String?) {
        AlertDialog.Builder(requireContext())
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show()
    }
}
