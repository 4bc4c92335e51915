/*
 * Binds an ArtificialSupportViewModel to the web view. setViewModel stores the model, sets flag
 * 0x1 and requests a rebind. executeBindings later reads baseUrl, bridgeName and bridge from the
 * model and passes them to WebViewBindingAdapters, which load the URL and register the JavaScript
 * interface. The dirty flags are read and cleared under the instance lock, and the view work
 * happens outside it.
 */
package com.sellelor.uc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellelor.uc.BR;
import com.sellelor.uc.R;

public class ArtificialSupportBindingImpl extends ArtificialSupportBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar needs an id lookup, in slot 2; of the 3 slots requested, the web view
        // fills slot 1 and the root fills slot 0.
        sViewsWithIds.put(R.id.title_bar, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ArtificialSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ArtificialSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sellelor.common.baselib_tmp.ui.TitleBar) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        // initialize components
        this.webView.setTag(null);
        // The root layout is kept in this class because the base class has no field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L marks a full invalidation. It lies inside the 0x3 mask, so the next pass
                // calls the adapters even when no view model is set, passing nulls.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. The cast
        // throws if the value is not an ArtificialSupportViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((com.sellelor.uc.biz.conf.artificialsupport.ArtificialSupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sellelor.uc.biz.conf.artificialsupport.ArtificialSupportViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Setting the same view model again still marks it dirty and forces another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so all three getters in this pass use the same
        // instance.
        com.sellelor.uc.biz.conf.artificialsupport.ArtificialSupportViewModel viewModel = this.viewModel;
        java.lang.String viewModelBaseUrl = null;
        com.sellelor.uc.biz.conf.artificialsupport.ArtificialSupportViewModel.NativeBridge viewModelBridge = null;
        java.lang.String viewModelBridgeName = null;

        // The 0x3 mask covers both flags. After setViewModel, dirtyFlags is 0x1 and 0x1 & 0x3 = 1,
        // so the getters run; with a null view model all three values stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.baseUrl
                    viewModelBaseUrl = viewModel.getBaseUrl();
                    // read viewModel.bridgeName
                    viewModelBridgeName = viewModel.getBridgeName();
                    // read viewModel.bridge
                    viewModelBridge = viewModel.getBridge();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both adapters are called again on every pass in which either flag was set, the URL
            // load first and the interface second.
            com.sellelor.uc.base.util.WebViewBindingAdapters.loadUrl(this.webView, viewModelBaseUrl);
            com.sellelor.uc.base.util.WebViewBindingAdapters.addJsInterface(this.webView, viewModelBridge, viewModelBridgeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
