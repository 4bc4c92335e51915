/*
 * Runs a contact picker. `start` stores a completion callback in a static field and passes
 * preselected ids and disabled mobile numbers through the Intent. `initData` hands these to
 * `ContactViewModel` and opens the root organization (id 0). The view model's LiveData observers
 * then keep the rows' picked flags, the adapter, the select-all box, the search view chips and the
 * Done count in step. Row taps either open an organization or toggle a selection within the slot
 * limit. Done closes the screen and passes the selection to the stored callback.
 */
package com.sellelor.contact.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.common.LoadingDialog
import com.sellelor.common.widget.view.StatusBarView
import com.sellelor.contact.ContactManager
import com.sellelor.contact.R
import com.sellelor.contact.bean.IContact
import com.sellelor.contact.bean.db.ContactInfo
import com.sellelor.contact.bean.db.OrgInfo
import com.sellelor.contact.ui.adapter.ContactsAdapter
import com.sellelor.contact.ui.viewmodel.ContactViewModel
import com.sellelor.contact.view.search.SearchProxy
import com.sellelor.contact.view.search.SearchView
import com.sellelor.skin.widget.SkinCompactRecyclerView

/**
 * <p>Title: ContactActivity </p>
 * <p>Description: 通讯录 </p>
 */
class ContactActivity : BaseSkinCompactActivity() {
    companion object {
        /**
         * Held statically rather than in the Intent, and reset to a no-op when Done delivers it or
         * when back leaves the screen, so a later Done cannot call a caller that has already been
         * served.
         */
        private var pickCompleteListener: (List<ContactInfo>) -> Unit = {}

        /**
         * Opens the picker with these contacts already picked and these mobile numbers shown disabled; the
         * listener gets the picked contacts when Done is tapped.
         */
        fun start(context: Context, ids: LongArray, disableMobiles: Array<String>, listener: (List<ContactInfo>) -> Unit) {
            pickCompleteListener = listener
            // FLAG_ACTIVITY_NEW_TASK lets this be started from a non-Activity context such as an
            // application context.
            context.startActivity(Intent(context, ContactActivity::class.java)
                .putExtra("extra_ids", ids)
                .putExtra("extra_disable_mobiles", disableMobiles)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    private val tag = "ContactActivity"

    @BindViewModel
    lateinit var viewModel: ContactViewModel

    private val contactsAdapter: ContactsAdapter by lazy {
        // The adapter's predicate is true when the given value equals any entry in
        // `viewModel.titles`, which `initData` fills with the disabled mobile numbers; lazy, so
        // `viewModel` is read only after binding.
        ContactsAdapter {
            return@ContactsAdapter viewModel.titles.any { item ->
                return@any item == it
            }
        }
    }

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * 刷新联系人勾选状态(联系人或组织架构)
     */
    private fun refreshContactChecked(contact: IContact) {
        val pickIds = viewModel.selectedContacts.value.orEmpty()
        when (contact.isGroup()) {
            // 如果是组织，则判断是否全选了
            true -> {
                // An organization counts as picked when every member except the current user is
                // picked. For example, with 4 member ids including the user, `contactCount` is 3,
                // and 3 of them in `pickIds` checks the row. An organization with no member ids is
                // never picked.
                val orgIds = viewModel.orgMemberIds[contact.getId().toLong()].orEmpty()
                var contactCount = orgIds.size
                if (orgIds.firstOrNull { it == ContactManager.getUserId() } != null) {
                    contactCount -= 1
                }
                val checkCount = orgIds.filter { pickId -> pickIds.firstOrNull { pickId == it.getId().toLong() } != null }.size
                contact.setPicked(orgIds.isNotEmpty() && checkCount == contactCount)
            }

            // 如果不是组织，则判断是否选中
            false -> {
                contact.setPicked(pickIds.firstOrNull { contact.getId() == it.getId() } != null)
            }
        }
    }

    private fun hideStatusWhenLandscape2() {
        // Portrait shows both the system status bar and the in-layout StatusBarView; any other
        // orientation hides both. Re-run on each configuration change.
        when (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            true -> {
                showStatusBar()
                findViewById<StatusBarView>(R.id.statusBar).visibility = View.VISIBLE
            }
            else -> {
                hideStatusBar()
                findViewById<StatusBarView>(R.id.statusBar).visibility = View.GONE

            }
        }
    }

    override fun enableImmersionBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before `super.onCreate` so the entry animation pairs with the exit animation in
        // `finish`.
        overridePendingTransition(R.anim.gnet_contact_right_in, R.anim.gnet_contact_left_in)
        super.onCreate(savedInstanceState)
    }

    override fun dataObserver() {
        // 已选择标题
        viewModel.selectedTitles.observe(this, {
            // Only the first title is shown; an empty list would throw here.
            findViewById<TextView>(R.id.tvTitle).text = it[0]
        })
        // 选择状态
        viewModel.selectingState.observe(this, {
            // Posted true when an organization or select-all pick exceeds the remaining slots.
            if (it) {
                val msg = resources.getString(R.string.ct_pick_all_limit)
                showToast(msg)
            }
        })
        // 全选状态
        viewModel.selectAllState.observe(this, {
            // Posted true when a single contact is picked while the maximum is already reached.
            if (it) {
                val msg = resources.getString(R.string.ct_pick_max_limit, ContactManager.getMaxLimit())
                showToast(msg)
            }
        })
        // 全选checkbox
        viewModel.allSelected.observe(this, {
            findViewById<CheckBox>(R.id.cbSelectAll).isChecked = it
        })
        // (选择)拉取成员
        viewModel.selectedContacts.observe(this, {
            // Each selection change re-derives the checkmarks of the organization rows at the
            // level on screen and the picked flag of every cached contact by id, redraws,
            // re-evaluates select-all, mirrors the list into the search view chips, and updates
            // the Done count.
            viewModel.orgMembers[viewModel.selectedIds.value?.firstOrNull()]?.forEach { refreshContactChecked(it) }
            viewModel.contactsById.forEach { (_, contact) -> contact.setPicked(it.any { item -> item.getId() == contact.getId() }) }
            contactsAdapter.notifyDataSetChanged()
            viewModel.updateSelectAllState(contactsAdapter.data)
            findViewById<SearchView>(R.id.searchView).updateData(it)
            findViewById<TextView>(R.id.tvDone).text = getString(R.string.ct_pick_done, it.size)
        })
        // (选择)组织架构变化
        viewModel.selectedIds.observe(this, { ids ->
            var contacts = viewModel.orgMembers[ids.first()]
            // Navigating to a level takes its rows from `orgMembers` keyed by the first id and
            // recomputes their checkmarks before showing them.
            contacts?.forEach { refreshContactChecked(it) }
            contactsAdapter.setNewData(contacts)
            viewModel.updateSelectAllState(contacts)
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.ct_activity_contact
    }

    override fun initData() {
        super.initData()
        // Missing extras become empty arrays, so the picker opens with nothing preselected and
        // nothing disabled.
        var ids: LongArray = intent.getLongArrayExtra("extra_ids") ?: longArrayOf()
        var disableMobiles: Array<String> = intent.getStringArrayExtra("extra_disable_mobiles") ?: arrayOf()
        viewModel.titles = disableMobiles
        ContactManager.getLogger().i(tag, "disableMobiles: ${viewModel.titles.contentToString()}")
        // Preselection is applied before the root level is opened, so the root rows' checkmarks
        // can reflect it.
        viewModel.selectFromInvite(ids)
        viewModel.selectOrg(0, resources.getString(R.string.ct_title), false)
    }

    override fun initListener() {
        //返回
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        //完成
        findViewById<TextView>(R.id.tvDone).setOnClickListener {
            // The static listener is cleared before it is called, so a `start` made from inside
            // the callback keeps its new listener.
            finish()
            val listener = pickCompleteListener
            pickCompleteListener = {}
            listener(viewModel.selectedContacts.value ?: arrayListOf())
        }

        contactsAdapter.setOnItemClickListener { adapter, _, position ->
            val contact = adapter.getItem(position) as IContact
            // A row tap only opens organizations; contacts are toggled through the child-click
            // handler below.
            if (contact.isGroup()) {
                viewModel.selectOrg(contact.getId().toLong(), contact.getDisplayName(), contact.isPicked())
            }
        }

        contactsAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as IContact
            val checked = item.isPicked()
            when (item.isGroup()) {
                true -> {
                    when (checked) {
                        // 如果选择的是组织，要判断当前剩余名额
                        false -> {
                            // Picking an organization is refused when its member count exceeds the
                            // remaining slots, e.g. 5 members with 3 slots left posts the limit
                            // state and selects nothing. Unpicking is always allowed.
                            if ((item as OrgInfo).memberCount > viewModel.getRemainingSlots()) {
                                viewModel.selectingState.postValue(true)
                            } else {
                                viewModel.selectAllMembers(item.getId().toLong(), !checked)
                            }
                        }
                        // 如果是取消选中组织，则直接提交viewModel
                        else -> {
                            viewModel.selectAllMembers(item.getId().toLong(), !checked)
                        }
                    }
                }
                else -> {
                    when (checked) {
                        // 选择状态
                        false -> {
                            // A single pick is allowed only below the maximum: with a maximum of
                            // 10 and 10 already picked, the max-limit toast is shown instead. On
                            // success, the row is updated at once instead of waiting for the
                            // observer.
                            when ((viewModel.selectedContacts.value?.size ?: 0) < ContactManager.getMaxLimit()) {
                                true -> {
                                    viewModel.setContactSelected(item.getId().toLong(), !checked)
                                    item.setPicked(!checked)
                                    adapter.notifyItemChanged(position)
                                }
                                else -> {
                                    viewModel.selectAllState.postValue(true)
                                }
                            }
                        }
                        // 取消选择状态
                        else -> {
                            viewModel.setContactSelected(item.getId().toLong(), !checked)
                            item.setPicked(!checked)
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }
        }

        findViewById<CheckBox>(R.id.cbSelectAll).setOnClickListener {
            // Read after the click has toggled the box, so this is the new state.
            val selectAll = findViewById<CheckBox>(R.id.cbSelectAll).isChecked
            if (viewModel.selectedIds.value == null) return@setOnClickListener
            val selectedId = viewModel.selectedIds.value?.firstOrNull() ?: 0L

            var contactsCount = 0
            // Counts the slots a select-all would use: an organization row adds its member count
            // and a contact adds 1, so 2 contacts plus a 6-member organization give 8.
            viewModel.orgMembers[selectedId]?.forEach {
                contactsCount += when (it) {
                    is OrgInfo -> it.memberCount
                    else -> 1
                }
            }

            if (selectAll) {
                if (contactsCount > viewModel.getRemainingSlots()) {
                    // The box is unchecked again through `allSelected` because the click has
                    // already checked it.
                    viewModel.allSelected.postValue(false)
                    viewModel.selectingState.postValue(true)
                } else {
                    viewModel.selectAllMembers(selectedId, selectAll)
                }
            } else {
                viewModel.selectAllMembers(selectedId, selectAll)
            }
        }

    }

    override fun initView() {
        hideStatusWhenLandscape2()
        // Shows a count of 0 until `selectedContacts` first emits.
        findViewById<TextView>(R.id.tvDone).text = getString(R.string.ct_pick_done, 0)
        findViewById<SkinCompactRecyclerView>(R.id.rvContacts).layoutManager = LinearLayoutManager(this)
        contactsAdapter.bindToRecyclerView(findViewById<SkinCompactRecyclerView>(R.id.rvContacts))

        findViewById<SearchView>(R.id.searchView).setOnDelListener(object : SearchView.OnDelListener {
            override fun onItemAdded(position: Int, contact: ContactInfo) {
                // Appends to the list object the LiveData already holds, then posts it so the
                // observers redraw everything.
                var contacts = viewModel.selectedContacts.value ?: mutableListOf()
                val index = contacts.size
                contact.setPicked(true)
                contacts.add(index, contact)
                viewModel.selectedContacts.postValue(contacts)
            }

            override fun onItemRemoved(position: Int, contact: ContactInfo) {
                var contacts = viewModel.selectedContacts.value ?: mutableListOf()
                // Assumes the chip position matches the index in `selectedContacts`, which the
                // observer keeps in step through `updateData`.
                contacts.removeAt(position)
                viewModel.selectedContacts.postValue(contacts)
            }
        })
        findViewById<SearchView>(R.id.searchView).addSearchProxy(object : SearchProxy {
            override fun search(key: String): List<ContactInfo> {
                val contacts = mutableListOf<ContactInfo>()
                return contacts
            }

            override fun isDisabled(mobile: String): Boolean {
                // A search result is disabled when its mobile number is one of those passed in
                // `extra_disable_mobiles`.
                return viewModel.titles.any { it == mobile }
            }
        })
        findViewById<SearchView>(R.id.searchView).bindSearchResultView(findViewById<SkinCompactRecyclerView>(R.id.resultView))
    }

    override fun onBackPressed() {
        // Back does nothing while search text is present. Otherwise it first pops a selection
        // level, and leaves only when there is none left, dropping the callback without calling
        // it.
        if (findViewById<SearchView>(R.id.searchView).isEditClearn()) {
            if (!viewModel.removeFirstSelection()) {
                super.onBackPressed()
                pickCompleteListener = {}
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        hideStatusWhenLandscape2()
    }

    override fun finish() {
        super.finish()
        // Runs after `super.finish` so the exit animation replaces the default one.
        overridePendingTransition(R.anim.gnet_contact_left_in, R.anim.gnet_contact_right_out)
    }

    override fun showLoading() {
        // Posted to the UI thread so loading can be shown or hidden from any thread.
        runOnUiThread {
            GNetPopup.Builder(this)
                    .hasShadowBg(false)
                    .asCustom(loadingDialog)
                    .show()
        }
    }

    override fun hideLoading() {
        runOnUiThread {
            // Dismisses only a dialog that is currently showing.
            if (loadingDialog.isShow()) {
                loadingDialog.dismiss()
            }
        }
    }
}
