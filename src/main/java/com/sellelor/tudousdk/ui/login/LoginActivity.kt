/*
 * Runs the login screen. The login button sends the typed name and password to the view model,
 * logout empties its session and clears stored data, and go opens the folder list directly. Any
 * non-null session, from a fresh login or from a stored one restored by setup(), opens the folder
 * list through the observer.
 */
package com.sellelor.tudousdk.ui.login

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.sellelor.tudousdk.Injector
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.databinding.TdLoginActivityBinding
import com.sellelor.tudousdk.ui.common.BaseActivity
import com.sellelor.tudousdk.ui.folderList.FolderListActivity

class LoginActivity : BaseActivity() {
    lateinit var binding: TdLoginActivityBinding
    lateinit var viewModel: LoginViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory from Injector builds the view model, so it outlives recreation and keeps its
        // session value.
        viewModel = ViewModelProviders
            .of(this, Injector.provideLoginViewModelFactory(this))
            .get(LoginViewModel::class.java)

        binding = DataBindingUtil.setContentView<TdLoginActivityBinding>(this, R.layout.td_login_activity)

        binding.login.setOnClickListener {
            viewModel.login(binding.etName.text.toString(), binding.etPassword.text.toString())
        }

        binding.logout.setOnClickListener {
            // The session is emptied before the repository is cleared; the observer ignores the
            // null, so nothing is launched.
            viewModel._session.value = null
            viewModel.clear()
        }

        binding.go.setOnClickListener {
            FolderListActivity.launch(context)
        }

        // Fires for both a fresh login and a session restored by setup(). A null value after
        // logout is ignored.
        // After recreation the retained value is delivered again; it was already handled.
        var skipRetained = savedInstanceState != null && viewModel._session.value != null
        viewModel._session.observe(this, Observer {
            if (skipRetained) {
                skipRetained = false
                return@Observer
            }
            if (it != null) {
                FolderListActivity.launch(context)
            }
        })

        // Restoring runs on a fresh start, or after recreation when no session was retained; a
        // retained session is left as it is.
        if (savedInstanceState == null || viewModel._session.value == null) {
            viewModel.setup()
        }
    }
}
