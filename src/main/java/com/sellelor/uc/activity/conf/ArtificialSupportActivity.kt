/*
 * Hosts a data-bound screen whose layout holds a web view and is backed by
 * ArtificialSupportViewModel. onCreate inflates the binding, gets the view model, hands it to the
 * layout and then subscribes to its close signal, which CloseObserver turns into finish().
 * onDestroy destroys the web view before the base class tears the activity down.
 */
package com.sellelor.uc.activity.conf

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.sellelor.uc.R
import com.sellelor.uc.activity.BaseActivity
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.biz.conf.artificialsupport.ArtificialSupportViewModel
import com.sellelor.uc.databinding.ArtificialSupportBinding

/**
 * 人工技术援助界面
 *
 */
class ArtificialSupportActivity : BaseActivity() {
    private lateinit var binding    : ArtificialSupportBinding

    private lateinit var viewModel  : ArtificialSupportViewModel

    private fun subscribeUI() {
        viewModel.closeLiveData.observe(this, CloseObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.info(TAG, "onCreate")
        binding = DataBindingUtil.setContentView(this, R.layout.ws_artificial_support_activity)
        // ViewModelProviders scopes the view model to this activity, so the same instance is
        // returned after a configuration change.
        viewModel = ViewModelProviders.of(this).get(ArtificialSupportViewModel::class.java)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData used in the layout would not refresh the views.
        binding.setLifecycleOwner(this)
        subscribeUI()
    }

    override fun onDestroy() {
        LogUtil.info(TAG, "onDestroy")
        binding.webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "ArtificialSupportActivity"
    }
}
