/*
 * Base fragment for the contact screens: it inflates its layout once, runs its setup hooks once
 * and fills annotated ViewModel fields. In onCreate, public fields marked BindViewModel are filled
 * through ViewModelBinder, which gets each ViewModel from a provider scoped to the fragment. The
 * binder also observes the ViewModel's sharedData, so toast, error, loading and empty events reach
 * the IMvmView methods. The host must be a MenuActivity, because its navController is read in
 * onCreate; the toolbar helpers use a safe cast instead. Loading is shown as a dialog that cannot
 * be cancelled, posted to the UI thread.
 */
package com.sellelor.contact.ui.base

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.blankj.utilcode.util.x
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.mvvm.bean.SharedData
import com.sellelor.common.mvvm.bean.SharedType
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.sellelor.common.mvvm.mvvm.IMvmView
import com.sellelor.contact.R
import com.sellelor.contact.ui.MenuActivity
import java.lang.reflect.Field

abstract class BaseFragment : Fragment(), IMvmView {

    // 是否初始化过了（避免二次初始化）
    private var initialized = false
    /**
     * Inflated on the first onCreateView and returned unchanged by every later call.
     */
    private var rootView: View? = null

    // 导航Controller，取自MenuActivity
    lateinit var navController: NavController

    /**
     * Built on the first show; requireContext throws if the fragment is not attached at that
     * moment.
     */
    private val loadingDialog: Dialog by lazy {
        requireContext().let { ctx ->
            Dialog(ctx, R.style.Contact_LoadingDialog).apply {
                setContentView(
                    layoutInflater.inflate(R.layout.dialog_loading, null),
                    ViewGroup.LayoutParams(x.a(88f), x.a(88f))
                )
                // The dialog cannot be closed by the back key or by an outside touch, so only
                // hideLoading dismisses it.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
        }
    }

    private fun bindViewModels() {
        var boundViewModels: List<Field> = //带有该注解的字段集合
            javaClass.fields.filter { it.isAnnotationPresent(BindViewModel::class.java) }
        boundViewModels.forEach { bindViewModel(it, this) }
    }

    private fun bindViewModel(field: Field?, owner: Fragment): Field? {
        if (field == null) return null
        field.isAccessible = true
        field.set(owner, ViewModelBinder.bind(field, owner))
        return field
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dataObserver runs before initData, so observers are already attached when initData
        // starts loading.
        if (!initialized) {
            super.onViewCreated(view, savedInstanceState)
            initialized = true
            initBefore()
            initView()
            initListener()
            dataObserver()
            initData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViewModels()
        // The hard cast throws ClassCastException if the host activity is not a MenuActivity.
        navController = (requireActivity() as MenuActivity).navController
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false)
        }
        return rootView
    }

    override fun showLoading() {
        Log.e("BaseFragment", "showLoading-------------------")
        // runOnUiThread lets ViewModel events call this from any thread; on the main thread it
        // runs at once.
        requireActivity().runOnUiThread {
            showLoadingDialog()
        }
    }

    override fun hideLoading() {
        Log.e("BaseFragment", "hideLoading-------------------")
        requireActivity().runOnUiThread {
            dismissLoadingDialog()
        }
    }

    /**
     * Returns null instead of failing when the host is not a MenuActivity; the two helpers below
     * behave the same way.
     */
    fun setMenuTitle(title: String): Unit? {
        return requireActivity().let {
            (it as? MenuActivity)?.setToolbarTitle(title)
        }
    }
    fun backToMenuHome(): Unit? {
        return requireActivity().let {
            (it as? MenuActivity)?.showCloseButton()
        }
    }
    fun popMenuFragment(): Unit? {
        return requireActivity().let {
            (it as? MenuActivity)?.hideCloseButton()
        }
    }
    private fun showLoadingDialog() {
        loadingDialog.show()
    }

    private fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    abstract fun getLayoutId(): Int

    open fun initBefore() {}

    open fun initView() {}

    open fun dataObserver() {}

    abstract fun initListener()

    open fun initData() {}

    // ViewModel绑定
    object ViewModelBinder {

        /**
         * The field's declared type must be a plain Class extending BaseViewModel, because
         * genericType is cast straight to Class.
         */
        fun bind(field: Field, owner: Fragment): BaseViewModel {
            val fieldType = field.genericType
            // Scoped to the fragment, so the provider returns the same ViewModel instance each
            // time for this owner.
            val factory = ViewModelProvider(owner)
            val viewModel: BaseViewModel = factory[fieldType as Class<BaseViewModel>]

            observeSharedData(owner as IMvmView, viewModel)

            return viewModel
        }

        private fun observeSharedData(owner: IMvmView, viewModel: BaseViewModel) {
            val sharedObserver = androidx.lifecycle.Observer<SharedData> { data ->
                dispatchSharedData(owner, data)
            }
            // Tied to the fragment's lifecycle, so events are delivered only while it is at least
            // started, and the observer is removed on destroy.
            viewModel.sharedData.observe(owner as LifecycleOwner, sharedObserver)
        }

        private fun dispatchSharedData(owner: IMvmView, data: SharedData?) {
            // Null data is ignored, and any type not listed falls to the empty else branch.
            data?.let {
                when (it.type) {
                    SharedType.TOAST -> owner.showToast(it.msg)
                    SharedType.ERROR -> owner.showError(it.msg)
                    SharedType.SHOW_LOADING -> owner.showLoading()
                    SharedType.HIDE_LOADING -> owner.hideLoading()
                    // RESOURCE passes the string resource strRes instead of msg to showToast.
                    SharedType.RESOURCE -> owner.showToast(it.strRes)
                    SharedType.EMPTY -> owner.showEmptyView()
                    else -> {}
                }
            }
        }
    }

}
