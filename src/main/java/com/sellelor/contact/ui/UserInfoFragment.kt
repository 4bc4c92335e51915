/*
 * Shows a contact's details in a bottom sheet dialog, picking a delegate by the runtime type of
 * the contact passed in. newInstance packs the contact and position into the arguments, and
 * onCreate reads them back, then fills every public field annotated with BindViewModel. onCreate
 * must finish before onViewCreated, because the lazy delegate reads both info and viewModel on
 * first use there. The delegate binds data, observes the view model and wires listeners. The
 * scroll view's top-reached state is stored in scrolledToTop, and the sheet behaviour from
 * setupDialog reads it to decide whether a drag may collapse the sheet.
 */
package com.sellelor.contact.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.blankj.utilcode.util.KeyboardUtils
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.mvvm.bean.SharedData
import com.sellelor.common.mvvm.bean.SharedType
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.sellelor.common.mvvm.mvvm.IMvmView
import com.sellelor.contact.bean.IContact
import com.sellelor.contact.bean.db.ContactInfo
import com.sellelor.contact.bean.db.PersonalInfo
import com.sellelor.contact.bean.db.UnfamiliarInfo
import com.sellelor.contact.res.Id
import com.sellelor.contact.res.Layout
import com.sellelor.contact.ui.delegate.AbsDelegate
import com.sellelor.contact.ui.delegate.ContactsDelegate
import com.sellelor.contact.ui.delegate.PersonalInfoDelegate
import com.sellelor.contact.ui.delegate.UnfamiliarInfoDelegate
import com.sellelor.contact.ui.viewmodel.UserInfoViewModel
import com.sellelor.contact.view.CustomScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.reflect.Field

/**
 * 用户信息fragment
 *
 */
class UserInfoFragment : BottomSheetDialogFragment(),
        IMvmView {

    companion object {

        /**
         * Held in the companion, so one value is shared by all instances. Each newInstance call
         * replaces it, and it defaults to a callback that does nothing.
         */
        var notifyCallback: ((conversation: Int, account: String, unReadNum: Int) -> Unit) =
                { _, _, _ ->
                }

        fun newInstance(
                info: IContact,
                position: Int = 0,
                notify: (Int, String, Int) -> Unit = { _, _, _ -> }
        ): UserInfoFragment {
            // Stored outside the arguments bundle, so it is not part of the saved fragment state.
            notifyCallback = notify
            return UserInfoFragment().apply {
                val bundle = Bundle()
                // The keys "info" and "position" must match the reads in onCreate.
                bundle.putSerializable("info", info)
                bundle.putInt("position", position)
                arguments = bundle
            }
        }
    }

    @BindViewModel
    lateinit var viewModel: UserInfoViewModel

    /**
     * Created on first access in onViewCreated. Any other IContact type, or a null info, dismisses
     * the sheet and yields null, so the later delegate?. calls do nothing.
     */
    private val delegate by lazy {
        when (info) {
            is ContactInfo -> ContactsDelegate(this, viewModel, info as ContactInfo, position)
            is PersonalInfo -> PersonalInfoDelegate(this, viewModel, info as PersonalInfo, position)
            is UnfamiliarInfo -> UnfamiliarInfoDelegate(this,
                    viewModel,
                    info as UnfamiliarInfo,
                    position)
            else -> {
                dismiss()
                null
            }
        }

    }

    private var info: IContact? = null

    private var position = 0

    private var scrolledToTop = false

    val isPersonalInfo: Boolean
        get() = info is PersonalInfo


    /**
     * Class.fields returns only public fields, inherited ones included. viewModel is found because
     * a lateinit property's backing field is exposed with the setter's visibility, which is public
     * here.
     */
    private fun bindViewModels() {
        val fileds = javaClass.fields
        val viewModelFields = ArrayList<Field>()
        fileds.forEach {
            if (it.isAnnotationPresent(BindViewModel::class.java)) {
                viewModelFields.add(it)
            }
        }
        val vb = ViewModelBinder.instance
        viewModelFields.forEach { viewModelField ->
            viewModelField.isAccessible = true
            // Each field gets a view model scoped to this fragment, which is already observing its
            // sharedData.
            viewModelField.set(this, vb.provideViewModel(viewModelField, this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KeyboardUtils.e(requireActivity())
        arguments?.let {
            position = it.getInt("position")
            info = it.getSerializable("info") as IContact
        }
        // Must run before the delegate is first touched, or the delegate would read an
        // uninitialized viewModel.
        bindViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(Layout.fragmentUserInfo, container, false)
    }


    /**
     * By onStart the dialog window exists, so the sheet container can be found and given a
     * transparent background.
     */
    override fun onStart() {
        super.onStart()
        val bottomSheet: View? =
                dialog?.window?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        delegate?.bindInfo()
        delegate?.observeViewModel()
        delegate?.initListeners()
        (this.view?.findViewById<CustomScrollView>(Id.scrollView) as CustomScrollView).scanScrollChangedListener =
                object : CustomScrollView.ScrollViewListener {
                    // Keeps the latest top state for the drag check in setupDialog.
                    override fun onScrolledToTop(top: Boolean) {
                        scrolledToTop = top
                    }
                }
    }

    /**
     * Sets the layout directly on the BottomSheetDialog and reaches its private "behavior" field
     * to attach a state callback.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        val dialog1 = dialog as BottomSheetDialog
        dialog1.setContentView(Layout.fragmentUserInfo)
        // 通过反射取得behavior，未滚动到顶部时拖拽会被重新展开
        try {
            val bottomSheetBehaviorField: Field =
                    dialog1.javaClass.getDeclaredField("behavior")
            bottomSheetBehaviorField.isAccessible = true
            val behavior: BottomSheetBehavior<View> =
                    bottomSheetBehaviorField[dialog1] as BottomSheetBehavior<View>
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // When a drag starts while the content is not scrolled to the top, forcing
                    // STATE_EXPANDED cancels the sheet drag, so the gesture stays with the inner
                    // scroll.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        if (!scrolledToTop) behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        } catch (e: NoSuchFieldException) {
            // Reflection failures are only printed, and the sheet then drags with the default
            // behaviour.
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // If a fragment with the same tag is already present, nothing happens, so repeated calls
        // with one tag keep a single sheet.
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag)
        }
    }


    /**
     * Stateless helper shared through one instance. It creates view models and routes their
     * sharedData events to the IMvmView methods.
     */
    class ViewModelBinder private constructor() {
        private fun observeSharedData(view: IMvmView, model: BaseViewModel) {
            // The observer is bound to the fragment's own lifecycle and is removed when that
            // lifecycle is destroyed.
            model.sharedData.observe(view as LifecycleOwner,
                    Observer<SharedData> { sharedData -> handleSharedData(view, sharedData) })
        }

        private fun handleSharedData(view: IMvmView, sharedData: SharedData?) {
            if (sharedData == null) {
                return
            }

            // RESOURCE passes the string resource instead of msg, and any other type is ignored.
            when (sharedData.type) {
                SharedType.TOAST -> view.showToast(sharedData.msg)
                SharedType.ERROR -> view.showError(sharedData.msg)
                SharedType.SHOW_LOADING -> view.showLoading()
                SharedType.HIDE_LOADING -> view.hideLoading()
                SharedType.RESOURCE -> view.showToast(sharedData.strRes)
                SharedType.EMPTY -> view.showEmptyView()
                else -> {
                }
            }
        }

        private fun createViewModel(field: Field,
                                    viewModelStoreOwner: ViewModelStoreOwner): BaseViewModel {
            // The field's declared type is used as the view model class. For the same owner and
            // class, ViewModelProvider returns the stored instance instead of building a new one.
            return ViewModelProvider(viewModelStoreOwner).get(field.genericType as Class<BaseViewModel>)
        }

        fun provideViewModel(field: Field, fragment: Fragment): BaseViewModel {
            // 创建viewModel
            return createViewModel(field,
                    fragment).apply { observeSharedData(fragment as IMvmView, this) }
        }

        companion object {
            /**
             * Created eagerly when the companion is first loaded.
             */
            val instance: ViewModelBinder = ViewModelBinder()
        }
    }


}
