/*
 * Drives a paged contact search screen: it builds the tab list from the enabled search types, runs
 * keyword searches on the IO dispatcher, and turns each result page into per-type groups of
 * SearchItem that the fragment reads by tab position. search() cancels any running search job
 * before starting a new one, and loadNextPage() increments page before calling it; when page is 1,
 * earlier results are dropped. Recent-search records come from the record DAO as LiveData, and
 * queryRecordList resolves them into full contacts through the enterprise and personal services.
 * typesLiveData and pagesLiveData are shared by getRecordsForTab and hasResults, so a tab position
 * only means something in the order initTypeTabs builds.
 */
package com.sellelor.contact.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.core.AppLogger
import app.base.core.R
import com.sellelor.common.mvvm.ext.tryLaunch
import com.sellelor.contact.bean.CType
import com.sellelor.contact.bean.IContact
import com.sellelor.contact.bean.SearchItem
import com.sellelor.contact.bean.db.SearchRecord
import com.sellelor.contact.bean.db.UnfamiliarInfo
import com.sellelor.contact.bean.response.ResultCallback
import com.sellelor.contact.service.EnterpriseService
import com.sellelor.contact.service.PersonalService
import com.sellelor.contact.service.SearchService
import com.sellelor.contact.ui.SearchFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewModel : AbsViewModel() {
    private val tag: String = "SearchViewModel"

    // Services are shared through the registry and created on first use
    private val searchService by lazy {
        // The first access stores a new instance in the shared services map keyed by class, and
        // every later access through this map, from this or any other view model, gets that same
        // instance.
        if (AppLogger.services[SearchService::class.java] == null) {
            AppLogger.services[SearchService::class.java] = SearchService::class.java.newInstance()
        }
        AppLogger.services[SearchService::class.java] as SearchService
    }
    private val enterpriseService by lazy {
        if (AppLogger.services[EnterpriseService::class.java] == null) {
            AppLogger.services[EnterpriseService::class.java] = EnterpriseService::class.java.newInstance()
        }
        AppLogger.services[EnterpriseService::class.java] as EnterpriseService
    }
    private val personalService by lazy {
        if (AppLogger.services[PersonalService::class.java] == null) {
            AppLogger.services[PersonalService::class.java] = PersonalService::class.java.newInstance()
        }
        AppLogger.services[PersonalService::class.java] as PersonalService
    }

    /**
     * Holds one CType per tab, in the same order as titleResIds, so a single tab position indexes
     * both lists.
     */
    private val typesLiveData = MutableLiveData<MutableList<CType>>()
    val titleResIds = MutableLiveData<MutableList<Int>>()
    val recordsLiveData = searchService.getRecordDao().observeAll()
    val contactsLiveData = MutableLiveData<MutableList<IContact>>()
    val pagesLiveData = MutableLiveData<MutableList<PageData>>()

    var fragment: SearchFragment? = null

    private var searchJob: Job? = null

    var keyword: String? = null
        private set

    /**
     * Starts at 1, and only loadNextPage increments it here; a value of 1 makes processData start
     * a fresh page list instead of appending.
     */
    var page: Int = 1

    val pageSize: Int = 20

    init {
        initTypeTabs()
    }

    /**
     * All is always tab 0, and the rest follow in the fixed order major, corporate, customer,
     * personal, each only when searchTypes contains 0, 1, 2 or 3. For example, searchTypes {1, 3}
     * gives All, corporate and personal at positions 0, 1 and 2.
     */
    private fun initTypeTabs() {
        val titleResIds: MutableList<Int> = ArrayList()
        val types: MutableList<CType> = ArrayList()
        titleResIds.add(R.string.txt_search_all)
        types.add(CType.all)

        val searchTypes = AppLogger.searchTypes
        if (searchTypes.contains(0)) {
            titleResIds.add(R.string.txt_search_local_major)
            types.add(CType.major)
        }
        if (searchTypes.contains(1)) {
            titleResIds.add(R.string.txt_corporate_numbers)
            types.add(CType.corporate)
        }
        if (searchTypes.contains(2)) {
            titleResIds.add(R.string.txt_customer_data)
            types.add(CType.customer)
        }
        if (searchTypes.contains(3)) {
            titleResIds.add(R.string.txt_personal_numbers)
            types.add(CType.personal)
        }

        // postValue delivers later on the main thread, so a read of .value right after
        // construction can still be null; getRecordsForTab then returns an empty list and
        // hasResults returns false.
        this.titleResIds.postValue(titleResIds)
        typesLiveData.postValue(types)
    }

    /**
     * Builds one PageData for the current page. Page 1 starts from an empty list, while later
     * pages copy the posted list and append, so pagesLiveData holds every page loaded so far even
     * though tab reads use only the last one.
     */
    private suspend fun processData(keyword: String?, result: ResultCallback?) {
        val pageData = PageData(page)
        val pages = if (page == 1) ArrayList() else ArrayList(pagesLiveData.value ?: ArrayList())
        val groups: MutableMap<CType, MutableList<SearchItem>> = LinkedHashMap()
        val allItems: MutableList<SearchItem> = ArrayList()

        // A null result clears the list on page 1; on later pages nothing is posted, so the pages
        // already shown stay.
        if (result == null) {
            if (page == 1) pagesLiveData.postValue(pages)
            return
        }

        //主号数据
        if (result.major != null && result.major.hasResult) {
            val names = result.major.name
            val phones = result.major.phones
            val majors: MutableList<SearchItem> = ArrayList()
            // names and phones are read as parallel lists at the same index, so phones needs at
            // least as many entries as names.
            for (i in names.indices) {
                val major = SearchItem(CType.major)
                major.name = names[i]
                major.phones = mutableListOf(phones[i])
                majors.add(major)
            }
            groups[CType.major] = majors
            allItems.addAll(majors)
        }

        //企业库数据
        if (result.corporate != null && result.corporate.hasResult) {
            val ids = result.corporate.qyIds
            val names = result.corporate.qyName
            val locations = result.corporate.location
            val corporates: MutableList<SearchItem> = ArrayList()
            for (i in ids.indices) {
                val corporate = SearchItem(CType.corporate)
                corporate.id = ids[i]
                corporate.name = names[i]
                corporate.location = locations[i]
                corporates.add(corporate)
            }
            groups[CType.corporate] = corporates
            allItems.addAll(corporates)
        }

        //客户数据
        if (result.customer != null && result.customer.hasResult) {
            groups[CType.customer] = ArrayList()
        }

        val personals: MutableList<SearchItem> = ArrayList()
        val personalResult = personalService.queryPersonalsByKeyword(keyword)
        if (personalResult.isNotEmpty()) {
            for (info in personalResult) {
                val personal = SearchItem(CType.personal)
                personal.id = info.uContactId
                // The display name falls back to the first phone number, then to an empty string
                // when there are no phones either.
                personal.name = info.userName ?: info.phones.firstOrNull() ?: ""
                personal.corpName = info.corpName
                personal.phones = info.phones
                personals.add(personal)

                // Personal contacts that are also major numbers join the major group once
                if (!majorService.isMajor(personal.id, personal.phones)) continue
                // An item that passes majorService.isMajor joins the major group only if no item
                // with the same id is already there, and the group is created when the server
                // returned no majors.
                val majorGroup = groups[CType.major] ?: ArrayList()
                if (majorGroup.none { it.id == personal.id })
                    majorGroup.add(personal)
                groups[CType.major] = majorGroup
            }
            AppLogger.logger.i(tag, "queryPersonalByKeyword: $keyword, size: ${personalResult.size}")
        }
        // True only when exactly 20 local matches come back: 20 gives true and 19 gives false.
        // hasResults uses this flag for the personal tab and the All tab.
        pageData.personal = personalResult.size == 20
        groups[CType.personal] = personals

        allItems.addAll(personals)
        // The All group is ordered majors, then corporates, then personals. Personal items copied
        // into the major group are not added to this list a second time.
        groups[CType.all] = allItems

        // Assigning groups runs the setter that derives the major and corporate flags, so it has
        // to come after the major group may have been extended by personal matches.
        pageData.groups = groups
        pages.add(pageData)

        pagesLiveData.postValue(pages)
    }

    /**
     * Reads the current tab's group from the most recent page only and removes duplicate ids,
     * keeping the first occurrence.
     */
    fun getRecordsForTab(position: Int): List<SearchItem> {
        val cType: CType = typesLiveData.value?.get(position) ?: return mutableListOf()
        val items = pagesLiveData.value?.lastOrNull()?.groups?.get(cType)?.toMutableList()?.distinctBy { it.id }
            ?: mutableListOf()
        return items
    }

    /**
     * Personal and direct items are looked up by id, falling back to an UnfamiliarInfo built from
     * the first phone; corporate ids are parsed to Long; any other type yields null. complete runs
     * on the main thread, and on failure only hideLoading runs, so complete is not called.
     */
    fun queryContact(searchItem: SearchItem, complete: (IContact?) -> Unit) {
        showLoading()
        var contact: IContact? = null
        viewModelScope.tryLaunch({
            withContext(Dispatchers.IO) {
                when {
                    searchItem.type === CType.personal || searchItem.type === CType.direct -> {
                        contact = personalService.queryPersonals(listOf(searchItem.id))
                            .getOrNull(0)
                            ?: searchItem.phones?.get(0)?.let { UnfamiliarInfo(it) }
                    }
                    searchItem.type == CType.corporate -> {
                        contact = enterpriseService.queryEnterprises(listOf(searchItem.id.toLong()))
                            .getOrNull(0)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                complete(contact)
                hideLoading()
            }
        }, {
            hideLoading()
        })
    }

    fun queryRecordList() {
        launch {
            val users = ArrayList<IContact>()
            val corporateIds = ArrayList<Long>()
            val personalIds = ArrayList<String>()

            // Works on the current snapshot of records; personal ids are collected only when
            // searchTypes contains 3.
            recordsLiveData.value?.filter { it.typeName == CType.corporate.name }
                ?.forEach { corporateIds.add(it.id.toLong()) }

            recordsLiveData.value?.filter {
                it.typeName == CType.personal.name && AppLogger.searchTypes.contains(3)
            }
                ?.forEach { personalIds.add(it.id) }

            users.addAll(enterpriseService.queryEnterprises(corporateIds))
            users.addAll(personalService.queryPersonals(personalIds))

            val contacts = ArrayList<IContact>()
            // Walking the records rather than the looked-up users keeps the output in record
            // order, and a record with no matching contact is left out.
            recordsLiveData.value?.forEach { record ->
                users.find { it.id == record.id }?.let { contacts.add(it) }
            }
            contactsLiveData.postValue(contacts)
        }
    }

    fun search(keyword: String?) {
        // Surrounding spaces are trimmed, so "  ab " searches "ab". The previous job is cancelled
        // even when the new keyword is empty, and in that case the pages are cleared.
        this.keyword = keyword?.trim()
        searchJob?.cancel()
        if (this.keyword.isNullOrEmpty()) {
            pagesLiveData.postValue(mutableListOf())
            return
        }
        searchJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // Reads the stored keyword field, not a parameter; a later search call
                    // replaces it and cancels this job.
                    val result = searchService.search(this@SearchViewModel.keyword ?: "", page, pageSize)
                    if (result.isSuccess) {
                        processData(this@SearchViewModel.keyword, result.data)
                    } else {
                        // On a later page a failure keeps the pages already loaded and only shows
                        // the toast.
                        if (page == 1) pagesLiveData.postValue(mutableListOf())
                        withContext(Dispatchers.Main) {
                            showToast(result.message ?: "未知错误")
                        }
                    }
                } catch (e: CancellationException) {
                    // Rethrown so that cancellation by a newer search is not caught by the generic
                    // handler below and shown as an error toast.
                    throw e
                } catch (e: Exception) {
                    if (page == 1) pagesLiveData.postValue(mutableListOf())
                    withContext(Dispatchers.Main) {
                        showToast(e.message ?: "未知错误")
                    }
                }
            }
        }
    }

    fun loadNextPage() {
        // The page number must change before search runs, because search and processData read it
        // to choose what to fetch and whether to append.
        page++
        search(keyword)
    }

    fun updateRecord(id: String, type: CType, finish: Boolean = false) {
        viewModelScope.tryLaunch({
            // deleteOverflow runs after the upsert, and the number of rows it reports is logged.
            searchService.getRecordDao().upsert(SearchRecord(id, type.name, finish = finish))
            val deletedRows = searchService.getRecordDao().deleteOverflow()
            AppLogger.logger.i(tag, "deletedRows = $deletedRows")
        })
    }

    fun deleteAll() {
        viewModelScope.tryLaunch({
            searchService.getRecordDao().deleteAll()
        })
    }

    fun hasResults(position: Int): Boolean {
        val cType = typesLiveData.value?.get(position)
        val pageData = pagesLiveData.value?.lastOrNull()

        // Answers from the last loaded page only. All is true if any of the three flags is set;
        // customer and unknown positions give false.
        return when (cType) {
            CType.all ->
                pageData != null && (pageData.major || pageData.corporate || pageData.personal)
            CType.major -> pageData != null && pageData.major
            CType.corporate -> pageData != null && pageData.corporate
            CType.personal -> pageData != null && pageData.personal
            else -> false
        }
    }

    /**
     * Equality and hash use only the page number, so two instances with the same page are equal
     * whatever their groups hold. major and corporate change only through the groups setter, while
     * personal is assigned directly.
     */
    data class PageData(val page: Int) {
        var major = false
            private set
        var corporate = false
            private set
        var personal = false
        var groups: Map<CType, List<SearchItem>> = LinkedHashMap()
            set(value) {
                field = value
                major = !value[CType.major].isNullOrEmpty()
                corporate = !value[CType.corporate].isNullOrEmpty()
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageData) return false
            return page == other.page
        }

        override fun hashCode(): Int {
            return page
        }
    }
}
