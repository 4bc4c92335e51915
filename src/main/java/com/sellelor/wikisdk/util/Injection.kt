/*
 * Acts as a hand-written service locator for the wiki module: it lazily builds and caches the
 * login session, the Retrofit `WikiService`, the database and its DAOs, and returns routers and
 * broadcast action lists on demand. The session sits at the centre of this. `provideSession()`
 * feeds both the base URL used by `buildWikiService()` and the headers that `COMMON_HEADERS` adds
 * to every request. Cached values live in mutable nullable fields of the singleton, filled on
 * first request. Only `updateCache()` replaces the session and the service; the database and DAO
 * caches are never reset.
 */
package com.sellelor.wikisdk.util

import com.alibaba.android.arouter.launcher.ARouter
import com.sellelor.common.baselib_tmp.router.RouterInjector
import com.sellelor.common.baselib_tmp.router.conference.ConfRouter
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.tudouservice.TudouRouter
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.core.entity.Session
import com.sellelor.wikisdk.core.local.db.WikiDataBase
import com.sellelor.wikisdk.core.local.db.dao.FileDao
import com.sellelor.wikisdk.core.local.db.dao.FolderDao
import com.sellelor.wikisdk.core.local.db.dao.NoteDao
import com.sellelor.wikisdk.core.local.db.dao.NoteIdMapDao
import com.sellelor.wikisdk.core.local.db.dao.TaskDao
import com.sellelor.wikisdk.core.local.db.dao.TaskSyncTimeDao
import com.sellelor.wikisdk.core.local.db.dao.TemplateDao
import com.sellelor.wikisdk.core.local.pref.SessionManager
import com.sellelor.wikisdk.core.remote.WikiService
import com.sellelor.wikisdk.ui.search.SearchRepository
import com.sellelor.wikisdk.ui.search.SearchViewModelFactory
import com.sellelor.workspaceservice.HostRouter
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

object Injection {

    private const val TAG = "Injection"

    /**
     * Broadcast actions for the folder list receiver; it holds 11 entries, a superset of the note
     * list actions plus unread-count, reconnect and folder-create events. The getter returns this
     * array itself rather than a copy, so every caller shares one mutable instance.
     */
    private val FOLDER_LIST_RECEIVER_ACTIONS =
        arrayOf(
            "com.sellelor.wiki.folderNoteDeleteEvent",
            "com.sellelor.wiki.folderUpdateEvent",
            "com.sellelor.wiki.noteCreateEvent",
            "com.sellelor.wiki.noteUpdateEvent",
            "com.sellelor.wiki.noteMoveEvent",
            "com.sellelor.wiki.syncDataEvent",
            "com.sellelor.wiki.ucasReconnect",
            "com.sellelor.uc.action.wiki_unread_count",
            "com.sellelor.uc.action.task_tracker_unread_count",
            "com.sellelor.wiki.folderCreateEvent",
            "com.sellelor.tudousdk.notifyTaskTrackReportChange"
        )

    /**
     * Six actions, each of which also appears in the folder list set.
     */
    private val NOTE_LIST_RECEIVER_ACTIONS =
        arrayOf(
            "com.sellelor.wiki.folderNoteDeleteEvent",
            "com.sellelor.wiki.folderUpdateEvent",
            "com.sellelor.wiki.noteCreateEvent",
            "com.sellelor.wiki.noteUpdateEvent",
            "com.sellelor.wiki.noteMoveEvent",
            "com.sellelor.wiki.syncDataEvent"
        )

    /**
     * Eight actions; unlike the list sets it adds lock, unlock and JS user-selection events, and
     * it omits `folderUpdateEvent` and `syncDataEvent`.
     */
    private val NOTE_DETAIL_RECEIVER_ACTIONS =
            arrayOf(
                "com.sellelor.wiki.folderNoteDeleteEvent",
                "com.sellelor.wiki.noteMoveEvent",
                "com.sellelor.wiki.noteLockEvent",
                "com.sellelor.wiki.noteUnlockEvent",
                "com.sellelor.wiki.jsSelectUserEvent",
                "com.sellelor.wiki.noteUpdateEvent",
                "com.sellelor.wiki.noteCreateEvent",
                "com.sellelor.wiki.ucasReconnect"
            )

    private const val VERSION = 1 // value of the "v" request header

    private const val UC_CTYPE = 2 // value of the "uc_ctype" request header

    /**
     * Given in seconds, and applied as the read timeout in both clients below.
     */
    private const val OKHTTP_READ_TIMEOUT = 30L

    private val LOGGING by lazy {
        HttpLoggingInterceptor { message -> LogUtil.i("WikiHttp", message) }.apply {
            // BASIC logs only the request and response lines, without headers or bodies, through
            // `LogUtil` under the tag "WikiHttp".
            level = HttpLoggingInterceptor.Level.BASIC
        }
    }

    private val COMMON_HEADERS by lazy {
        Interceptor {
            // `provideSession()` is read on every request rather than once when the client is
            // built. After `updateCache()` swaps the session, later requests carry the new user id
            // and session id without rebuilding the client. `header()` replaces any existing value
            // under the same name.
            val newRequest =
                    it.request()
                            .newBuilder()
                            .header("User-Id", provideSession().userId.toString())
                            .header("Session-Id", provideSession().sessionId)
                            .header("v", VERSION.toString())
                            .header("uc_ctype", UC_CTYPE.toString())
                            .build()
            it.proceed(newRequest)
        }
    }

    /**
     * This is the client that `buildWikiService()` attaches, so server certificates are checked
     * against the platform's default trust.
     */
    private val noSSLClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
                .addInterceptor(LOGGING)
                .addInterceptor(COMMON_HEADERS)
                .readTimeout(OKHTTP_READ_TIMEOUT, TimeUnit.SECONDS)
                .build()
    }

    private val sslClient: OkHttpClient? by lazy {
        // The delegate yields null when `sslSocketFactory` is null, which is why the property type
        // is nullable.
        sslSocketFactory?.let {
            OkHttpClient.Builder()
                    .addInterceptor(LOGGING)
                    .addInterceptor(COMMON_HEADERS)
                    .sslSocketFactory(it)
                    .hostnameVerifier(HostnameVerifier { _, _ -> true })
                    .readTimeout(OKHTTP_READ_TIMEOUT, TimeUnit.SECONDS)
                    .build()
        }
    }

    // The socket factory is built from the bundled trust store; the delegate yields null if that fails.
    private val sslSocketFactory by lazy {
        try {
            val sslContext = SSLContext.getInstance("TLS")
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // The raw resource stream is closed in the `finally` block whether or not the keystore
            // load succeeds.
            val inputStream = appContext.resources.openRawResource(R.raw.certoncloud)
            val ks = KeyStore.getInstance(KeyStore.getDefaultType())
            try {
                ks.load(inputStream, "KEYSTORE_PASSWORD".toCharArray())
            } catch (ex: Exception) {
                LogUtil.e(TAG, "getSSLSocketFactory -> failed to load trust store: $ex")
            } finally {
                inputStream.close()
            }
            trustManagerFactory.init(ks)

            // Passing null key managers means no client certificate is offered; server trust comes
            // only from the trust managers built from `ks`.
            sslContext.init(null, trustManagerFactory.trustManagers, SecureRandom())
            return@lazy sslContext.socketFactory
        } catch (ex: Exception) {
            LogUtil.e(TAG, "getSSLSocketFactory -> failed to createUCSSLSocketFactory: $ex")
        }
        // This line is reached only after the outer catch has logged an exception; the successful
        // path returns early through `return@lazy`.
        null
    }

    /**
     * These caches start empty and are filled by the matching `provideX` call; only `session` and
     * `wikiService` are rebuilt later, by `updateCache()`.
     */
    private var wikiService: WikiService? = null

    private var session: Session? = null

    private var wikiDB: WikiDataBase? = null

    private var fileDao: FileDao? = null

    private var folderDao: FolderDao? = null

    private var noteDao: NoteDao? = null

    private var noteIdMapDao: NoteIdMapDao? = null

    private var templateDao: TemplateDao? = null

    private var taskDao: TaskDao? = null

    private var taskSyncTimeDao: TaskSyncTimeDao? = null

    private fun buildSession(): Session {
        // When `SessionManager` has no session, a placeholder `Session` is built here.
        // `provideSession()` caches it like a real one until `updateCache()` runs.
        return SessionManager.getSession() ?: Session("0", 0L, 0L, "")
    }

    private fun buildWikiService(): WikiService {
        return Retrofit.Builder()
            .baseUrl(provideSession().serverIp)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(noSSLClient)
            .build()
            .create(WikiService::class.java)
    }

    private fun getSearchRepository(): SearchRepository {
        // The repository receives whatever service and session are cached at call time, building
        // each first if needed.
        return SearchRepository.getInstance(provideWikiService(), provideSession())
    }

    fun provideConfRouter(): ConfRouter? {
        return RouterInjector.getConfRouter()
    }

    fun provideFileDao(): FileDao {
        // `?.let` returns the cached DAO. On a miss, the `return` inside `run` exits the whole
        // function after storing the new DAO, so the elvis expression never produces a value of
        // its own. The other DAO, session, database and service getters repeat this pattern.
        return fileDao?.let { fileDao }
                ?: run {
                    return provideWikiDB().fileDao().also { fileDao = it }
                }
    }

    fun provideFolderDao(): FolderDao {
        return folderDao?.let { folderDao }
                ?: run {
                    return provideWikiDB().folderDao().also { folderDao = it }
                }
    }

    fun provideFolderListReceiverActions(): Array<String> {
        return FOLDER_LIST_RECEIVER_ACTIONS
    }

    fun provideHostRouter(): HostRouter {
        // Looks up the `HostRouter` provider through ARouter by interface type on each call;
        // nothing is cached here.
        return ARouter.getInstance().navigation(HostRouter::class.java)
    }

    fun provideNoteDao(): NoteDao {
        return noteDao?.let { noteDao }
                ?: run {
                    return provideWikiDB().noteDao().also { noteDao = it }
                }
    }

    fun provideNoteDetailReceiverActions(): Array<String> {
        return NOTE_DETAIL_RECEIVER_ACTIONS
    }

    fun provideNoteIdMapDao(): NoteIdMapDao {
        return noteIdMapDao?.let { noteIdMapDao }
                ?: run {
                    return provideWikiDB().noteIdMapDao().also { noteIdMapDao = it }
                }
    }

    fun provideNoteListReceiverActions(): Array<String> {
        return NOTE_LIST_RECEIVER_ACTIONS
    }

    fun provideSearchViewModelFactory(): SearchViewModelFactory {
        return SearchViewModelFactory(getSearchRepository())
    }

    fun provideSession(): Session {
        // The first call fixes the session for all later callers until `updateCache()` replaces
        // it.
        return session?.let { session }
                ?: run { return buildSession().also { session = it } }
    }

    fun provideTaskDao(): TaskDao {
        // This uses the same lazy caching as the other DAO getters, written with an assignment and
        // `!!` instead of `also`.
        return taskDao ?: run {
            taskDao = provideWikiDB().taskDao()
            taskDao!!
        }
    }

    fun provideTaskSyncTimeDao(): TaskSyncTimeDao {
        return taskSyncTimeDao ?: run {
            taskSyncTimeDao = provideWikiDB().taskSyncTimeDao()
            taskSyncTimeDao!!
        }
    }

    fun provideTemplateDao(): TemplateDao {
        return templateDao?.let { templateDao }
                ?: run {
                    return provideWikiDB().templateDao().also { templateDao = it }
                }
    }

    fun provideTudouRouter(): TudouRouter {
        return ARouter.getInstance().navigation(TudouRouter::class.java)
    }

    fun provideWikiDB(): WikiDataBase {
        return wikiDB?.let { wikiDB }
                ?: run {
                    // The database instance from `WikiDataBase.getInstance(appContext)` is cached
                    // here, and every DAO getter goes through this method.
                    return WikiDataBase.getInstance(appContext).also { wikiDB = it }
                }
    }

    fun provideWikiService(): WikiService {
        return wikiService?.let { wikiService }
                ?: run {
                    return buildWikiService().also { wikiService = it }
                }
    }

    fun updateCache() {
        // Order matters: `buildWikiService()` reads `provideSession().serverIp`, so the session
        // must be replaced first or the new service would be bound to the old server. The DAO and
        // database caches are left as they are.
        session = buildSession()
        wikiService = buildWikiService()
    }
}
