/*
 * Hosts a navigation graph of contact screens and runs one shared toolbar whose title, close, more
 * and search widgets change with the current destination. A destination-changed listener
 * registered in onCreate stores the destination, puts the toolbar back into title mode and then
 * adjusts it by destination id, switching to the search box for searchFragment. Button handlers
 * and the search box act on the top fragment of the NavHostFragment's child manager, for example
 * passing typed text to SearchFragment. Back presses let a ContactFragmentCallback fragment decide
 * first, and returning with request code 100 starts PhoneBookService once contact permission is
 * held.
 */
package com.sellelor.contact.ui

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.blankj.utilcode.util.KeyboardUtils
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.utils.helper.StatusBarHelper
import com.sellelor.common.utils.setNoDoubleClickListener
import com.sellelor.common.widget.view.StatusBarView
import com.sellelor.contact.AppLogger
import com.sellelor.contact.Id
import com.sellelor.contact.Layout
import com.sellelor.contact.StringRes
import com.sellelor.contact.ui.base.ContactFragmentCallback
import com.sellelor.contact.utils.phonebook.PhoneBook
import com.sellelor.contact.utils.phonebook.PhoneBookService

class MenuActivity : BaseSkinCompactActivity() {

    private val tag = javaClass.simpleName
    /**
     * Last destination reported by the listener in onCreate; null before the first callback, and
     * then the search button does nothing.
     */
    private var destination: NavDestination? = null
    /**
     * Resolved on first access, which comes in onCreate after super.onCreate, so the host fragment
     * must exist by then; the cast throws if that id holds another fragment type.
     */
    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(Id.nav_host_fragment) as NavHostFragment).navController
    }

    override fun isSkinSupportable() = false

    override fun getLayoutId(): Int = Layout.activity_menu

    override fun enableImmersionBar() = true

    override fun initListener() {
        findViewById<ImageView>(Id.btn_back).setNoDoubleClickListener { onBackPressed() }
        findViewById<ImageView>(Id.btn_close).setNoDoubleClickListener {
            // Close pops one back-stack entry, then hides itself and sets the menu title directly.
            navController.popBackStack()
            hideCloseButton()
            setToolbarTitle(getString(StringRes.ct_title_menu))
        }
        findViewById<ImageView>(Id.btnClear).setNoDoubleClickListener { findViewById<EditText>(Id.searchEdit).setText("") }

        // Open the search page that belongs to the current destination
        findViewById<ImageView>(Id.btn_search).setNoDoubleClickListener {
            // Each list destination maps to its own search action; searchFragment, any other id or
            // a null destination leaves the button without effect.
            when (destination?.id) {
                Id.menuFragment -> navController.navigate(Id.action_menu_to_search)
                Id.phoneContactFragment -> navController.navigate(Id.action_phone_contact_to_search)
                Id.organizationFragment -> navController.navigate(Id.action_organization_to_search)
                Id.groupFragment -> navController.navigate(Id.action_group_to_search)
                Id.personalFragment -> navController.navigate(Id.action_personal_to_search)
            }
        }

        findViewById<ImageView>(Id.btn_more).setNoDoubleClickListener {
            val fragment = findCurrentFragment()
            // Only PersonalFragment offers this dialog, matching the listener, which makes
            // btn_more visible only on personalFragment.
            if (fragment is PersonalFragment) {
                fragment.showMoreDialog()
            }
        }

        findViewById<TextView>(Id.btnCancel).setNoDoubleClickListener { navController.popBackStack() }

        // Returning false leaves the key to the EditText's normal handling; the keyboard is hidden
        // only on key release of search or enter, so one press hides it once.
        findViewById<EditText>(Id.searchEdit).setOnKeyListener { view, i, event ->
            AppLogger.getLogger().i(tag, "keyCode: $i, event: ${event.action}")
            if ((i == KeyEvent.KEYCODE_SEARCH || i == KeyEvent.KEYCODE_ENTER) && event.action == KeyEvent.ACTION_UP) {
                KeyboardUtils.hideSoftInput(findViewById<EditText>(Id.searchEdit))
            }
            false
        }

        findViewById<EditText>(Id.searchEdit).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(p0: CharSequence?, i: Int, i2: Int, i3: Int) {}

            // The whole current text goes to performSearch on every change, but only while
            // SearchFragment is on top; the clear button shows only for non-empty text.
            override fun afterTextChanged(p0: Editable?) {
                val fragment = findCurrentFragment()
                if (fragment is SearchFragment) {
                    fragment.performSearch(p0.toString())
                }

                if (p0 == null || p0.isEmpty()) {
                    findViewById<ImageView>(Id.btnClear).visibility = View.GONE
                } else {
                    findViewById<ImageView>(Id.btnClear).visibility = View.VISIBLE
                }
            }
        })
    }

    override fun initView() {
        hideStatusWhenLandscape2()
    }

    /**
     * Portrait shows the system status bar and the spacer view, and any other orientation hides
     * both; running it from initView and onConfigurationChanged keeps it in step with rotation.
     */
    private fun hideStatusWhenLandscape2() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            showStatusBar()
            findViewById<StatusBarView>(Id.status_bar_view).visibility = View.VISIBLE
        } else {
            hideStatusBar()
            findViewById<StatusBarView>(Id.status_bar_view).visibility = View.GONE
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        hideStatusWhenLandscape2()
    }

    /**
     * Expects the NavHostFragment to be the first fragment of the activity and to have at least
     * one child; first() and last() throw on an empty list.
     */
    private fun findCurrentFragment(): Fragment {
        val navHost = supportFragmentManager.fragments.first() as NavHostFragment
        val topFragment = navHost.childFragmentManager.fragments.last()
        return topFragment
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fully transparent status bar with light-mode icons; navigationBarColor needs API 21,
        // hence the Lollipop check.
        StatusBarHelper.translucent(this, Color.parseColor("#00FFFFFF"))
        StatusBarHelper.setStatusBarLightMode(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = Color.parseColor("#FFFFFF")
        }

        // Every toolbar element is reset to title mode first, so each branch below only states
        // what differs from that default.
        navController.addOnDestinationChangedListener { _, nd, bundle ->
            AppLogger.getLogger().i(tag, "destination: ${nd.label}")
            destination = nd
            setToolbarTitle(nd.label.toString())
            findViewById<ImageView>(Id.btn_more).visibility = View.GONE
            findViewById<View>(Id.title_layout).visibility = View.VISIBLE
            findViewById<View>(Id.search_layout).visibility = View.GONE
            findViewById<EditText>(Id.searchEdit).clearFocus()
            KeyboardUtils.hideSoftInput(findViewById<EditText>(Id.searchEdit))

            when (nd.id) {
                // The menu root hides close; the three list destinations leave close as it already
                // was.
                Id.menuFragment -> hideCloseButton()
                Id.phoneContactFragment,
                Id.organizationFragment,
                Id.groupFragment -> {

                }
                Id.personalFragment -> findViewById<ImageView>(Id.btn_more).visibility = View.VISIBLE
                // Search mode empties the box, focuses it and opens the keyboard, reversing the
                // reset above.
                Id.searchFragment -> {
                    findViewById<View>(Id.title_layout).visibility = View.GONE
                    findViewById<View>(Id.search_layout).visibility = View.VISIBLE
                    findViewById<EditText>(Id.searchEdit).setText("")
                    findViewById<EditText>(Id.searchEdit).requestFocus()
                    KeyboardUtils.showSoftInput(findViewById<EditText>(Id.searchEdit))
                }
            }
        }
    }


    /**
     * A ContactFragmentCallback fragment returning true lets the activity pop; false means it
     * handled back itself. After a pop the title follows the new current destination, falling back
     * to the menu title when there is none.
     */
    override fun onBackPressed() {
        val current = findCurrentFragment()
        if (current is ContactFragmentCallback) {
            if (current.onBackPressed()) {
                super.onBackPressed()
                setToolbarTitle(navController.currentDestination?.label?.toString() ?: getString(StringRes.ct_title_menu))
            }
        } else {
            super.onBackPressed()
            setToolbarTitle(navController.currentDestination?.label?.toString() ?: getString(StringRes.ct_title_menu))
        }
    }

    fun hideCloseButton() {
        findViewById<ImageView>(Id.btn_close).visibility = View.GONE
    }

    fun showCloseButton() {
        findViewById<ImageView>(Id.btn_close).visibility = View.VISIBLE
    }

    fun setToolbarTitle(title: String) {
        findViewById<TextView>(Id.tv_title).text = title
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the contact permission request: start the phone book once access is granted
        if (requestCode == 100) {
            val hasContactPermission = PhoneBook.hasContactPermission(this)
            if (hasContactPermission) {
                PhoneBookService.start()
            }
        }
    }
}
