package com.sellelor.tudousdk.ui.common

import android.os.Bundle
import android.view.Window

import androidx.appcompat.app.AppCompatActivity

import com.sellelor.common.baselib_tmp.util.LogBaseUtil

abstract class BaseActivity : AppCompatActivity()
{
	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		LogBaseUtil.i("${this.javaClass.simpleName} onCreate")

		// Must run before setContentView, so subclasses have to call super.onCreate first.
		requestWindowFeature(Window.FEATURE_NO_TITLE)
	}

	override fun onDestroy()
	{
		LogBaseUtil.i("${this.javaClass.simpleName} onDestroy")
		super.onDestroy()
	}

	override fun onBackPressed()
	{
		// Back always finishes the activity and skips the default back handling.
		finish()
	}

	protected fun showErrorDialog(message: String?)
	{
	}

	val context: BaseActivity
		get() = this
}
