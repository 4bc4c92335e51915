/*
 * Holds the name, end time and folder of a task being created; each bindable property stores into
 * its constructor field and notifies data binding, so bound layouts refresh when it is edited.
 */
package com.sellelor.tudousdk.ui.taskCreate

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.sellelor.tudousdk.BR

data class EditTask(
    var _taskName: String? = null,
    var _endTime: Long? = null,
    var _folderId: Long
) : BaseObservable() {
    var taskName: String?
        @Bindable
        get() { return _taskName }
        set(value) {
            _taskName = value
            notifyPropertyChanged(BR.taskName)
        }
    var endTime: Long?
        @Bindable
        get() { return _endTime }
        set(value) {
            _endTime = value
            notifyPropertyChanged(BR.endTime)
        }
    var folderId: Long
        @Bindable
        get() { return _folderId }
        set(value) {
            _folderId = value
            notifyPropertyChanged(BR.folderId)
        }
}
