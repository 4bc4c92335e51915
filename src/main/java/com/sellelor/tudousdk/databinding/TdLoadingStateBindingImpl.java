/*
 * Shows a Resource's state in the loading strip: a progress bar while the status is LOADING, the
 * error text and retry button on ERROR, and the whole strip only while the resource has no data.
 * setCallback sets dirty bit 0x1, setResource sets 0x2 and invalidateAll sets 0x4. executeBindings
 * reads the resource only when 0x2 or 0x4 is set. A retry click goes through mCallback3, which
 * routes back to _internalCallbackOnClick and calls retry on whatever callback is current at that
 * moment.
 */
package com.sellelor.tudousdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.sellelor.tudousdk.BR;
import com.sellelor.tudousdk.R;
import com.sellelor.tudousdk.binding.BindingAdapters;
import com.sellelor.tudousdk.generated.callback.OnClickListener;
import com.sellelor.tudousdk.ui.common.RetryCallback;
import com.sellelor.tudousdk.vo.Resource;
import com.sellelor.tudousdk.vo.Status;

public class TdLoadingStateBindingImpl extends TdLoadingStateBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts or id table; the four views are found from their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback3;

    public TdLoadingStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the progress bar, 2 retry and 3 the error message.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TdLoadingStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so changes inside a Resource show only when setResource
        // is called again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.errorMsg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.retry.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listener, so a full invalidate both
                // refreshes every view and rewires retry.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than callback or resource returns false and changes nothing.
        if (BR.callback == variableId) {
            setCallback((RetryCallback) variable);
        }
        else if (BR.resource == variableId) {
            setResource((Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable RetryCallback Callback) {
        // Bit 0x1 lies outside both masks tested in executeBindings, so a new callback redraws
        // nothing; the click handler reads mCallback fresh each time instead.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so a new resource refreshes all four views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resource);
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
        // field initiate
        java.lang.String resourceMessage = null;
        boolean resourceDataJavaLangObjectNull = false;
        boolean resourceStatusError = false;
        boolean resourceStatusLoading = false;
        boolean resourceMessageJavaLangObjectNull = false;
        com.sellelor.tudousdk.vo.Resource resource = mResource;

        // The 0x6 mask means either a new resource (0x2) or a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
                java.lang.Object resourceData = null;
                Status resourceStatus = null;

                // A null resource leaves data, status and message null. The strip then shows
                // because data is null, progress and error stay hidden, and the message falls back
                // to td_unknown_error.
                if (resource != null) {
                    // read resource.data
                    resourceData = resource.getData();
                    // read resource.status
                    resourceStatus = resource.getStatus();
                    // read resource.message
                    resourceMessage = resource.getMessage();
                }

                resourceDataJavaLangObjectNull = resourceData == null;
                resourceStatusError = resourceStatus == Status.ERROR;
                resourceStatusLoading = resourceStatus == Status.LOADING;
                resourceMessageJavaLangObjectNull = resourceMessage == null;
                // Sets 0x10 when the message is null and 0x8 otherwise, in the local copy of the
                // flags only.
                dirtyFlags |= resourceMessageJavaLangObjectNull ? 0x10L : 0x8L;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // a missing message falls back to the generic error text
            if (resourceMessageJavaLangObjectNull) {
                resourceMessage = this.errorMsg.getResources().getString(R.string.td_unknown_error);
            }

            // The text is set whatever the status is; the showHide calls that follow only control
            // visibility. Example: ERROR status with a null message and null data shows the strip,
            // td_unknown_error and retry, with the progress bar hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMsg, resourceMessage);
            BindingAdapters.showHide(this.errorMsg, resourceStatusError);
            // The root's visibility depends only on data, so once data is non-null the whole strip
            // hides, even during LOADING or ERROR.
            BindingAdapters.showHide(this.mboundView0, resourceDataJavaLangObjectNull);
            BindingAdapters.showHide(this.progressBar, resourceStatusLoading);
            BindingAdapters.showHide(this.retry, resourceStatusError);
        }
        // Only a full invalidate reattaches the listener; the constructor's invalidateAll makes
        // sure it is set on the first bind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.retry.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.sellelor.tudousdk.ui.common.RetryCallback callback = mCallback;



        // sourceId is not checked because only one listener exists. mCallback is copied to a local
        // first, so the null test and the retry call use the same reference; the flag is true when
        // a callback is set.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.retry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
        flag 3 (0x8L): resource.message != null
        flag 4 (0x10L): resource.message == null
        flag 5 .. flag 31 (0x20L to 0x80000000L): unknown
        flag 32 .. flag 63 (0x100000000L to 0x8000000000000000L): unknown
    flag mapping end*/
}
