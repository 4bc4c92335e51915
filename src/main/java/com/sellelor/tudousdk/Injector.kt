/*
 * Builds and caches the SDK's object graph by hand: Room databases, one OkHttp client, Retrofit
 * service proxies, and from them the repositories and ViewModel factories. Each shared object sits
 * in a nullable private var. Its getter fills that var on the first call and returns it
 * afterwards, so arguments passed to later calls, such as a different Context or client, are
 * ignored. A provide*ViewModelFactory call goes to a repository getter. That getter gathers the
 * database, its DAO, the needed services on the plain client, AppExecutors and the session
 * repository, and hands them to that repository's getInstance. The test setters overwrite the
 * cached databases and must run before the first getter uses them.
 */
package com.sellelor.tudousdk

import android.content.Context
import android.util.Log

import androidx.room.Room

import com.sellelor.common.baselib_tmp.util.LogBaseUtil
import com.sellelor.tudousdk.api.LookUpService
import com.sellelor.tudousdk.api.CydelixService
import com.sellelor.tudousdk.api.TaskTrackService
import com.sellelor.tudousdk.api.TudouService
import com.sellelor.tudousdk.db.TaskDao
import com.sellelor.tudousdk.db.TaskTrackDao
import com.sellelor.tudousdk.db.TaskTrackDb
import com.sellelor.tudousdk.db.TudouDb
import com.sellelor.tudousdk.repository.NotifyRepository
import com.sellelor.tudousdk.repository.SessionRepository
import com.sellelor.tudousdk.repository.TaskRepository
import com.sellelor.tudousdk.repository.TaskTrackNotifyRepository
import com.sellelor.tudousdk.repository.TaskTrackRepository
import com.sellelor.tudousdk.util.LiveDataCallAdapterFactory
import com.sellelor.tudousdk.viewmodel.ExpireTaskListViewModelFactory
import com.sellelor.tudousdk.viewmodel.FolderListViewModelFactory
import com.sellelor.tudousdk.viewmodel.FolderSelectListViewModelFactory
import com.sellelor.tudousdk.viewmodel.LoginViewModelFactory
import com.sellelor.tudousdk.viewmodel.NotificationViewModelFactory
import com.sellelor.tudousdk.viewmodel.SearchTaskViewModelFactory
import com.sellelor.tudousdk.viewmodel.TaskCreateViewModelFactory
import com.sellelor.tudousdk.viewmodel.TaskDetailViewModelFactory
import com.sellelor.tudousdk.viewmodel.TaskExecutorListViewModelFactory
import com.sellelor.tudousdk.viewmodel.TaskListViewModelFactory
import com.sellelor.tudousdk.viewmodel.TaskTrackDetailViewModelFactory
import com.sellelor.tudousdk.viewmodel.TaskTrackListViewModelFactory

import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Hand-crafted dependency providers for DAOs, repositories and ViewModel factories.
 *
 */
object Injector {
    private val TAG = "Injector"
    /**
     * Used whole as the SharedPreferences file name in getSessionRepository; changing it points
     * the session repository at a new, empty preferences file.
     */
    private val SP_PREF_SUFFIX = "session_tb"
    /**
     * File name Room opens for TudouDb; a different name would open a separate, empty database
     * rather than the existing one.
     */
    private val TUDOU_DB_NAME = "tudou.db"

    private val TASKBOARD_DB_NAME = "taskboard.db"
    private val TASKTRACK_DB_NAME = "taskTrack.db"

    private val HOST = "https://cloud-test.example/"
    private val HOST_TB_TEST = "https://todo-test.example/"
    private val HOST_TB_ONLINE = "https://todo.example/"
    private val HOST_CYDELIX_TEST = "https://cloud-test.example/"
    private val HOST_CYDELIX_ONLINE = "https://cloud.example/"
    private val HOST_CYDELIX_TONOTE = "https://tonote.example/"
    private val HOST_MOCK = "https://easy-mock.com/"

    /**
     * Timeouts in seconds, applied by getNoSslClient through TimeUnit.SECONDS: 10 s to connect, 30
     * s per read, 10 s per write.
     */
    private val OKHTTP_CONNECT_TIMEOUT = 10L
    private val OKHTTP_READ_TIMEOUT = 30L
    private val OKHTTP_WRITE_TIMEOUT = 10L

    /**
     * Cached databases: null until the first getter call or a test setter, then reused by every
     * repository built here.
     */
    private var tudouDb: TudouDb? = null
    private var taskTrackDb: TaskTrackDb? = null

    private var sslClient: OkHttpClient? = null
    /**
     * Only the client built by getNoSslClient feeds the services below; it is created once and
     * shared by all of them.
     */
    private var noSslClient: OkHttpClient? = null

    /**
     * Two proxies of the same TudouService interface: this one uses the LiveData call adapter and
     * tudouRxService the RxJava2 one; TaskRepository receives both.
     */
    private var tudouService: TudouService? = null
    private var tudouRxService: TudouService? = null

    private var taskTrackService: TaskTrackService? = null

    private var cydelixService: CydelixService? = null

    private var lookUpService: LookUpService? = null

    /**
     * Shared by the clients built here; the BASIC level writes request and response lines, without
     * headers or bodies, through LogBaseUtil.i.
     */
    private val LOGGING: Interceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger {
        LogBaseUtil.i(it)
    }).apply { setLevel(HttpLoggingInterceptor.Level.BASIC) }

    /**
     * Creates or returns the database.
     */
    private fun getTudouDb(context: Context): TudouDb {
        // The context is only used on this first build; later calls return the cached instance
        // whatever context they pass.
        if (null == tudouDb) {
            val builder = Room.databaseBuilder(context, TudouDb::class.java, TUDOU_DB_NAME)
            // When the schema version changes without a matching migration, Room drops and
            // recreates the tables, so locally stored data is lost instead of the open failing.
            builder.fallbackToDestructiveMigration()
            tudouDb = builder.build()
        }
        // Non-null here because the branch above assigns it when it was missing.
        return tudouDb!!
    }

    /**
     * Replaces the cached TudouDb with an in-memory one that permits main-thread queries, so tests
     * need no background executor. Getters only build when the field is null, so call this before
     * any repository getter; objects already handed out keep the old database.
     */
    fun setTudouDbForTest(context: Context) {
        val builder = Room.inMemoryDatabaseBuilder(context, TudouDb::class.java)
        builder.fallbackToDestructiveMigration()
        builder.allowMainThreadQueries()
        tudouDb = builder.build()
    }

    /**
     * Fills the taskTrackDb cache read by getTaskTrackDb with an in-memory TaskTrackDb, under the
     * same rules as setTudouDbForTest.
     */
    fun setTaskBoardDbForTest(context: Context) {
        val builder = Room.inMemoryDatabaseBuilder(context, TaskTrackDb::class.java)
        builder.fallbackToDestructiveMigration()
        builder.allowMainThreadQueries()
        taskTrackDb = builder.build()
    }

    private fun getTaskDao(db: TudouDb): TaskDao {
        return db.TaskDao()
    }

    /**
     * Same lazy pattern as getTudouDb, opening the task track file with the destructive migration
     * fallback.
     */
    private fun getTaskTrackDb(context: Context): TaskTrackDb {
        if (null == taskTrackDb) {
            val builder = Room.databaseBuilder(context, TaskTrackDb::class.java, TASKTRACK_DB_NAME)
            builder.fallbackToDestructiveMigration()
            taskTrackDb = builder.build()
        }
        return taskTrackDb!!
    }

    private fun getTaskTrackDao(db: TaskTrackDb): TaskTrackDao {
        return db.TaskTrackDao()
    }

    /**
     * Built once and shared by every service here. RetrofitUrlManager.with adds its interceptor to
     * the builder so request base URLs can be swapped at runtime; all settings must be on the
     * builder before build creates the client.
     */
    private fun getNoSslClient(): OkHttpClient {
        if (noSslClient == null) {
            val manager = RetrofitUrlManager.getInstance()
            val builder = OkHttpClient.Builder()
            builder.addInterceptor(LOGGING)
            builder.connectTimeout(OKHTTP_CONNECT_TIMEOUT, TimeUnit.SECONDS)
            builder.readTimeout(OKHTTP_READ_TIMEOUT, TimeUnit.SECONDS)
            builder.writeTimeout(OKHTTP_WRITE_TIMEOUT, TimeUnit.SECONDS)
            noSslClient = manager.with(builder).build()
        }
        return noSslClient!!
    }

    private fun getSslClient(context: Context): OkHttpClient? {
        val socketFactory = getSSLSocketFactory(context)
        socketFactory?.let {
            if (sslClient == null) {
                val manager = RetrofitUrlManager.getInstance()
                val builder = OkHttpClient.Builder()
                builder.addInterceptor(LOGGING)
                builder.sslSocketFactory(it)
                builder.hostnameVerifier(HostnameVerifier { _, _ ->
                    return@HostnameVerifier true
                })
                builder.connectTimeout(OKHTTP_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                builder.readTimeout(OKHTTP_READ_TIMEOUT, TimeUnit.SECONDS)
                builder.writeTimeout(OKHTTP_WRITE_TIMEOUT, TimeUnit.SECONDS)
                sslClient = manager.with(builder).build()
            }
            return sslClient
        }
        RetrofitUrlManager.getInstance().setDebug(true)
        return null
    }

    /**
     * The client argument only counts on the first call, after which the proxy is cached. Requests
     * use HOST_MOCK as base URL, Gson parses bodies, and LiveDataCallAdapterFactory turns calls
     * into LiveData.
     */
    private fun getTudouService(okHttpClient: OkHttpClient): TudouService {
        if (tudouService == null) {
            tudouService = Retrofit.Builder()
                .baseUrl(HOST_MOCK)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .client(okHttpClient)
                .build()
                .create(TudouService::class.java)
        }
        return tudouService!!
    }

    /**
     * Same interface and base URL as getTudouService, but with the RxJava2 adapter, so service
     * methods declared with Rx return types are served by this proxy.
     */
    private fun getTudouRxService(okHttpClient: OkHttpClient): TudouService {
        if (tudouRxService == null) {
            tudouRxService = Retrofit.Builder()
                .baseUrl(HOST_MOCK)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
                .create(TudouService::class.java)
        }
        return tudouRxService!!
    }

    /**
     * Public, unlike the other service getters; it shares the same cache, so a client passed after
     * the first call is ignored.
     */
    fun getTaskTrackService(okHttpClient: OkHttpClient): TaskTrackService {
        if (taskTrackService == null) {
            taskTrackService = Retrofit.Builder()
                .baseUrl(HOST_MOCK)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .client(okHttpClient)
                .build()
                .create(TaskTrackService::class.java)
        }
        return taskTrackService!!
    }

    /**
     * Uses HOST_CYDELIX_TEST as base URL with Gson and the RxJava2 adapter; getLookUpService
     * builds its proxy the same way, each on its own Retrofit instance.
     */
    private fun getCydelixService(okHttpClient: OkHttpClient): CydelixService {
        if (cydelixService == null) {
            cydelixService = Retrofit.Builder()
                .baseUrl(HOST_CYDELIX_TEST)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
                .create(CydelixService::class.java)
        }
        return cydelixService!!
    }

    private fun getLookUpService(okHttpClient: OkHttpClient): LookUpService {
        if (lookUpService == null) {
            lookUpService = Retrofit.Builder()
                .baseUrl(HOST_CYDELIX_TEST)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
                .create(LookUpService::class.java)
        }
        return lookUpService!!
    }

    /**
     * Resolves every dependency on each call, which is cheap after the first because the getters
     * return cached objects; both getTaskTrackDb calls yield the same database. Whether a new
     * repository is made is up to TaskTrackRepository.getInstance.
     */
    fun getTaskTrackRepository(context: Context): TaskTrackRepository {
        return TaskTrackRepository.getInstance(
            context,
            AppExecutors.getInstance(),
            getTaskTrackDb(context),
            getTaskTrackDao(getTaskTrackDb(context)),
            getTaskTrackService(getNoSslClient()),
            getSessionRepository(context)
        )
    }

    /**
     * Takes exactly the same dependencies as getTaskTrackRepository, so both repositories share
     * one database, DAO, service and session repository.
     */
    fun getTaskTrackNotifyRepository(context: Context): TaskTrackNotifyRepository {
        return TaskTrackNotifyRepository.getInstance(
            context,
            AppExecutors.getInstance(),
            getTaskTrackDb(context),
            getTaskTrackDao(getTaskTrackDb(context)),
            getTaskTrackService(getNoSslClient()),
            getSessionRepository(context)
        )
    }

    /**
     * Gets both TudouService proxies, LiveData and Rx, built on the same client and base URL.
     */
    fun getTaskRepository(context: Context): TaskRepository {
        return TaskRepository.getInstance(
            context,
            AppExecutors.getInstance(),
            getTudouDb(context),
            getTaskDao(getTudouDb(context)),
            getTudouService(getNoSslClient()),
            getTudouRxService(getNoSslClient()),
            getSessionRepository(context)
        )
    }

    /**
     * Same database and DAO as getTaskRepository, but only the LiveData TudouService.
     */
    fun getNotifyRepository(context: Context): NotifyRepository {
        return NotifyRepository.getInstance(
            context,
            AppExecutors.getInstance(),
            getTudouDb(context),
            getTaskDao(getTudouDb(context)),
            getTudouService(getNoSslClient()),
            getSessionRepository(context)
        )
    }

    /**
     * Every other repository getter calls this, and the session repository receives both
     * databases. Kotlin evaluates arguments left to right, so both databases, the preferences and
     * both Rx services exist before getInstance runs.
     */
    fun getSessionRepository(context: Context): SessionRepository {
        return SessionRepository.getInstance(
            AppExecutors.getInstance(),
            getTudouDb(context),
            getTaskTrackDb(context),
            context.getSharedPreferences(SP_PREF_SUFFIX, Context.MODE_PRIVATE),
            getLookUpService(getNoSslClient()),
            getCydelixService(getNoSslClient())
        )
    }

    /**
     * Each provide call makes a new factory object, but the repository inside comes from the
     * cached getters above, so all factories share one data layer.
     */
    fun provideLoginViewModelFactory(context: Context): LoginViewModelFactory {
        return LoginViewModelFactory(
            getSessionRepository(
                context
            )
        )
    }

    fun provideTaskExecutorListViewModelFactory(context: Context): TaskExecutorListViewModelFactory {
        return TaskExecutorListViewModelFactory(
            getTaskRepository(
                context
            )
        )
    }

    fun provideFolderSelectListViewModelFactory(context: Context): FolderSelectListViewModelFactory {
        return FolderSelectListViewModelFactory(
            getTaskRepository(
                context
            )
        )
    }

    fun provideExpireTaskListViewModelFactory(context: Context): ExpireTaskListViewModelFactory {
        return ExpireTaskListViewModelFactory(getTaskRepository(context))
    }

    fun provideTaskCreateViewModelFactory(context: Context): TaskCreateViewModelFactory {
        return TaskCreateViewModelFactory(getTaskRepository(context))
    }

    fun provideTaskDetailViewModelFactory(context: Context): TaskDetailViewModelFactory {
        return TaskDetailViewModelFactory(getTaskRepository(context))
    }

    fun provideTodoTaskListViewModelFactory(context: Context): TaskListViewModelFactory {
        return TaskListViewModelFactory(getTaskRepository(context))
    }

    fun provideSearchTaskViewModelFactory(context: Context): SearchTaskViewModelFactory {
        return SearchTaskViewModelFactory(getTaskRepository(context))
    }

    fun provideTaskTrackDetailViewModelFactory(context: Context): TaskTrackDetailViewModelFactory {
        return TaskTrackDetailViewModelFactory(getTaskTrackRepository(context))
    }

    fun provideTaskTrackListViewModelFactory(context: Context): TaskTrackListViewModelFactory {
        return TaskTrackListViewModelFactory(getTaskTrackRepository(context))
    }

    /**
     * Notification screens are served from TaskRepository here, as are the folder, search and task
     * list factories.
     */
    fun provideNotificationViewModelFactory(context: Context): NotificationViewModelFactory {
        return NotificationViewModelFactory(getTaskRepository(context))
    }

    fun provideFolderListViewModelFactory(context: Context): FolderListViewModelFactory {
        return FolderListViewModelFactory(getTaskRepository(context))
    }

    /**
     * @param context to load the trust store from a raw resource
     * */
    private fun getSSLSocketFactory(context: Context): SSLSocketFactory? {
        try {
            val sslContext = SSLContext.getInstance("TLS")
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Loading the KeyStore shipped with the SDK
            val inputStream = context.resources.openRawResource(R.raw.certoncloud)
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            try {
                var certPassword = "KEYSTORE_PASSWORD"
                keyStore.load(inputStream, certPassword!!.toCharArray())
            } catch (e: Exception) {
                Log.e(TAG, "failed to load trust store: $e")

            } finally {
                inputStream.close()
            }
            tmf.init(keyStore);
            sslContext.init(null, tmf.getTrustManagers(), SecureRandom());
            return sslContext.socketFactory
        } catch (e: Exception) {
            Log.e(TAG, "failed to createUCSSLSocketFactory: $e")
            return null
        }
    }
}
