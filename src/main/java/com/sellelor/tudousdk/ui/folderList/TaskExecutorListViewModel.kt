/*
 * Looks up a contact by dcid and reports whether taskRepository.isMyself holds for it. getUserInfo
 * runs ExapiListener.getContacter on the io scheduler and switches to the main thread before map.
 * The wrapping and the isMyself call therefore run on the main thread, and the resulting Resource
 * goes to onResult. The subscription joins compositeDisposable, which onCleared clears, so no
 * callback arrives after the view model is cleared.
 */
package com.sellelor.tudousdk.ui.folderList

import androidx.lifecycle.ViewModel
import com.sellelor.tudousdk.ExapiListener
import com.sellelor.tudousdk.repository.TaskRepository
import com.sellelor.tudousdk.vo.ContacerBoundMySelf
import com.sellelor.tudousdk.vo.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TaskExecutorListViewModel(private val taskRepository: TaskRepository) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    fun getUserInfo(dcid: Long, onResult: (Resource<ContacerBoundMySelf>) -> Unit): Disposable {
        return ExapiListener.getContacter(dcid).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { contacerMobile ->
                if (contacerMobile.isSuccess && contacerMobile.data != null) {
                    Resource(
                        contacerMobile.status,
                        ContacerBoundMySelf(
                            taskRepository.isMyself(contacerMobile.data!!.id.toLong()),
                            contacerMobile.data
                        ),
                        contacerMobile.message
                    )
                } else {
                    // Otherwise status and message pass through unchanged; data that is present is
                    // flagged false, and missing data leaves the payload null.
                    Resource(
                        contacerMobile.status,
                        if (contacerMobile.data != null) ContacerBoundMySelf(
                            false,
                            contacerMobile.data
                        ) else null,
                        contacerMobile.message
                    )
                }
            }
            .subscribe({
                onResult(it)
            },
                {

                }).addTo(compositeDisposable)
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }


}
