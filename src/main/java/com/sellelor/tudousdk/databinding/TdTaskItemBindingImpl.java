/*
 * Binds one Task to a task card. The constructor finds the inflated views and hands them to the
 * base class fields. setTask stores and observes the task, and executeBindings later copies its
 * completion, wiki origin, expiry and end time onto the icon, the two name views and the deadline
 * label. A long of dirty bits is the shared state: setters and change callbacks set bits under the
 * object lock, and executeBindings takes and clears them in one step before it touches any view.
 * invalidateAll runs at construction so that the first pass writes every view.
 */
package com.sellelor.tudousdk.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.sellelor.tudousdk.BR;
import com.sellelor.tudousdk.R;
import com.sellelor.tudousdk.binding.BindingAdapters;
import com.sellelor.tudousdk.vo.Task;

public class TdTaskItemBindingImpl extends TdTaskItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no expression, each mapped to its fixed slot in the array
     * that mapBindings builds, here slots 5 to 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.area, 5);
        sViewsWithIds.put(R.id.name_area, 6);
        sViewsWithIds.put(R.id.upper_name, 7);
        sViewsWithIds.put(R.id.down_from, 8);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    private final android.widget.LinearLayout mboundView3;

    public TdTaskItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The nine slots hold index 0 for the card root, 1 to 4 for views with expressions and 5
        // to 8 for the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TdTaskItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; slot 0 is the task, used in setTask and
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.completeTaskIcon.setTag(null);
        this.deadline.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.middleName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value with only the
                // full-refresh bit 0x2, which passes the 0x3 mask in executeBindings just as the
                // task bit 0x1 does.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.task == variableId) {
            setTask((Task) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTask(Task Task) {
        // Puts the new task in observer slot 0, replacing any earlier task there, so its later
        // change notifications reach onFieldChange.
        updateRegistration(0, Task);
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.task);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTask((Task) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTask(Task Task, int fieldId) {
        // Only a whole-object notification marks the binding dirty. A change reported for a single
        // property returns false, so the views stay as they are until the task is set again or
        // everything is invalidated.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing inside one lock means a setter that runs during this pass sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Task task = mTask;

        Drawable taskIsExpireDeadlineBg = null;
        int taskIsExpireColorWhiteColorBlack54 = 0;
        boolean taskIsFromWikiNot = false;
        boolean taskIsFromWiki1Boolean = false;
        boolean taskIsExpire = false;
        long taskEndTime = 0;
        boolean taskIsCompleted = false;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null task the defaults stay: not from the wiki, not expired, end time 0 and
            // not completed, so the deadline gets the normal background and black-54 text.
            if (task != null) {
                // read task.fromWiki
                taskIsFromWiki1Boolean = task.isFromWiki();
                // read task.expire
                taskIsExpire = task.isExpire();
                // read task.endTime
                taskEndTime = task.getEndTime();
                // read task.completed
                taskIsCompleted = task.isCompleted();
            }
        // The bits added here only change the local copy. Colour and background are then picked
        // from the expiry flag, so an expired task gets white text on the deadline background
        // shape.
        if((dirtyFlags & 0x3L) != 0) {
            if(taskIsExpire) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }


        // read !task.fromWiki
        taskIsFromWikiNot = !taskIsFromWiki1Boolean;
        // read task.expire ? @color/td_white : @color/td_black_54
        taskIsExpireColorWhiteColorBlack54 = ((taskIsExpire) ? (getColorFromResource(deadline, R.color.td_white)) : (getColorFromResource(deadline, R.color.td_black_54)));
        // read task.expire ? @drawable/td_deadline_bg_shape : @drawable/td_deadline_normal_bg_shape
        taskIsExpireDeadlineBg = ((taskIsExpire) ? (getDrawableFromResource(deadline, R.drawable.td_deadline_bg_shape)) : (getDrawableFromResource(deadline, R.drawable.td_deadline_normal_bg_shape)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.taskCompleteIcon(this.completeTaskIcon, taskIsCompleted);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.deadline, taskIsExpireDeadlineBg);
            this.deadline.setTextColor(taskIsExpireColorWhiteColorBlack54);
            BindingAdapters.taskTime(this.deadline, taskEndTime);
            // The LinearLayout gets the fromWiki flag and middleName gets its negation, so exactly
            // one of the two is passed true.
            BindingAdapters.showHide(this.mboundView3, taskIsFromWiki1Boolean);
            BindingAdapters.showHide(this.middleName, taskIsFromWikiNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
