/*
 * Holds the login session as LiveData for the login screen. login() runs the repository request on
 * an io thread and publishes the result on the main thread, and setup() fills the same value from
 * a stored session. Subscriptions are collected so onCleared() can dispose them.
 */
package com.sellelor.tudousdk.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sellelor.tudousdk.repository.Session
import com.sellelor.tudousdk.repository.SessionRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class LoginViewModel(
    private val sessionRepository: SessionRepository
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val _session: MutableLiveData<Session> = MutableLiveData()

    /**
     * A failed login is only printed; _session keeps its previous value, so the screen does not
     * move on.
     */
    fun login(userName: String, password: String) {
        compositeDisposable.add(sessionRepository.doLogin(userName, password)
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                {
                    println(it)
                    _session.value = it
                },
                {
                    println(it)
                }
            ))
    }

    fun clear() {
        sessionRepository.clear()
    }

    override fun onCleared() {
        // Disposes a pending login so its callback no longer writes to _session.
        compositeDisposable.clear()
        super.onCleared()
    }

    // Restores a stored session, if there is one, and points requests at its server.
    fun setup() {
        val session = sessionRepository.session
        // A userId of 0 counts as no stored session, so nothing is published and the screen stays
        // on login.
        if (session.userId != 0L) {
            // The global domain is set before the session is published, so later requests go to
            // the stored session's server.
            RetrofitUrlManager.getInstance().setGlobalDomain(session.serverIp)
            _session.value = session
        }
    }
}
