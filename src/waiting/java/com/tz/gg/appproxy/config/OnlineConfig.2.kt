package com.tz.gg.appproxy.config

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.z_2
import app.strings.EncodedStrings
import app.util.json.JsonUtils
import com.dn.vi.app.cm.http.HttpClientFactory
import com.dn.vi.app.cm.xlog.LogManager
import com.dn.vi.app.repo.kv.KvRepository
import com.tz.gg.appproxy.config.json.FieldNameStrategy
import com.tz.gg.appproxy.network.DecryptingInterceptor
import com.tz.gg.appproxy.AppDebug
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.w0
import kotlinx.coroutines.withContext
import m.a.a.c.c
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

internal object OnlineConfig {

    fun isEnabled(): Boolean {
        return config?.hasAnyConfig() ?: false
    }

    fun getString(key: String): String {
        // A missing key, or no config at all, gives an empty string.
        return params?.get(key) ?: ""
    }

    // base url of the online config api
    var tag = EncodedStrings.instance.d4()
    internal val emptyConfig: AppConfig = AppConfig()

    // a cached config younger than this is used instead of a request
    private val ttlMillis by lazy { TimeUnit.MINUTES.toMillis(45L) }
    /**
     * The base URL is read once, on first use of api; later changes to tag do not reach requests.
     */
    private val api by lazy {
        val client = HttpClientFactory.create(true, true)
            .newBuilder()
            .addInterceptor(DecryptingInterceptor())
            .build()

        val gson = com.google.gson.Gson().newBuilder()
            .setFieldNamingStrategy(FieldNameStrategy())
            .create()

        Retrofit.Builder()
            .apply {
                baseUrl(tag)
                addCallAdapterFactory(l.a.a.a.g_2.d(m.a.a.j.a_2.b()))
                addConverterFactory(GsonConverterFactory.create(gson))
                client(client)
            }
            .build()
            .create(ConfigApi::class.java)
    }

    private val configLive = z_2<AppConfig>(emptyConfig)
    private val updateTimeLive = z_2<Long>()
    private var request: c? = null

    val config: AppConfig
        @Synchronized get() {
            // Never null: falls back to emptyConfig.
            return configLive.e() ?: emptyConfig
        }

    val params: Map<String, String>?
        @Synchronized get() {
            return configLive.e()?.params
        }

    fun getConfigLive(): LiveData<AppConfig> {
        return configLive
    }

    fun getUpdateTimeLiveData(): LiveData<Long> {
        return updateTimeLive
    }

    fun update(force: Boolean) {
        // A non-forced call returns while a previous request is still held and d() is false. A
        // forced call disposes it and always goes online, skipping the cache.
        val current = request
        if (current != null && !current.d()) {
            logger.info("ol updating")
            if (!force) return
        }

        if (force) {
            request?.dispose()
            request = null
        }

        if (force) {
            requireUpdateOnline()
        } else {
            val cachedMaybe = KvRepository.instance.rxKv
                .getEntity("app:ol:param")
                .d()
            // A failed cache read is dropped here without a request, while an empty cache goes
            // online.
            m.a.a.g.a_2.e(cachedMaybe, {

            }, {
                requireUpdateOnline()
            }, {
                // The abs counts a stored time in the future as age too. For example, stored 30
                // minutes ago is under 45, so the cache may be used; 50 minutes is not.
                val age = Math.abs(it.updateTime - System.currentTimeMillis())
                var usedCache = false
                // The cache is used only while nothing is loaded yet, so a loaded config always
                // refreshes from the network.
                if (age < ttlMillis && !isEnabled()) {
                    val cachedConfig = JsonUtils.fromJson(it.value, AppConfig::class.java)
                    if (cachedConfig != null && cachedConfig.hasAnyConfig()) {
                        cachedConfig.fromCache = true
                        scope.launch(w0.c()) {
                            publishConfig(cachedConfig)
                        }
                        logger.info("use cached online config!")
                        usedCache = true
                    }
                }
                if (!usedCache) {
                    requireUpdateOnline()
                }
            })
        }
    }

    /**
     * Never requests and ignores the age of the cache. It is skipped once a config is loaded, so
     * cached data cannot replace it.
     */
    fun applyCachedOnly() {
        logger.info("will apply cached!")
        val cachedMaybe = KvRepository.instance.rxKv
            .getEntity("app:ol:param")
            .d()
        m.a.a.g.a_2.e(cachedMaybe, {
            logger.errorStackTrace(it, "apply cached. error")
        }, {
            logger.warn("empty cached")
        }, {
            if (!isEnabled()) {
                val cachedConfig = JsonUtils.fromJson(it.value, AppConfig::class.java)
                if (cachedConfig != null && cachedConfig.hasAnyConfig()) {
                    cachedConfig.fromCache = true
                    scope.launch(w0.c()) {
                        publishConfig(cachedConfig)
                    }
                    logger.info("use cached!")
                } else {
                    logger.warn("invalid cached")
                }
            } else {
                logger.warn("cache loaded, but olData not null")
            }
        })
    }

    val scope: CoroutineScope
        get() = GlobalScope

    private fun requireUpdateOnline() {
        this@OnlineConfig.scope.launch {
            updateOnline()
        }
    }

    private suspend fun updateOnline() {
        val params = ApiSigner.paramsWithDebug()
        val info = AppProxy.instance.status
        // Channel fields are added before signing, so the signature covers them.
        params.add("buy_id" to info.channel1)
        params.add("buy_act" to info.channel2)
        val paramsSign = ApiSigner.sign(params)
        withContext(w0.c()) {
            updateWithApi(paramsSign)
        }
    }

    private fun updateWithApi(paramsSign: String) {
        var saveJob: Job? = null
        val configSource =
            api.fetchConfig(paramsSign)
                .j { EventDispatcher.onMessage("ol_req") }
                .v {
                    // Any other code becomes an ApiException and reaches onError. A 200 without
                    // data also fails, at the !!.
                    if (it.code == 200) {
                        saveJob = scope.launch {
                            logger.debug("save resp state (${it.status})")
                            OnlinePersistence.instance.setRespAt(0L)
                            OnlinePersistence.instance.setRespStatus(it.status)
                        }
                        it.data!!
                    } else throw ApiException("ol config got a err code [${it.code}], ${it.message}", it.code, it.message ?: "")

                }
                .i { p ->
                    if (AppDebug.instance.isDebug()) {
                        logger.debug(p.params.toString())
                    }
                    m.a.a.g.a_2.j(KvRepository.instance.rxKv.put("app:ol:param", p), onSuccess = {
                        logger.info("ol param cached.")
                    })
                }.w(m.a.a.a.d.b.b())
                .f {
                    request = null
                }
        request = m.a.a.g.a_2.i(configSource, onError = {
            updateTimeLive.n(System.currentTimeMillis())
            EventDispatcher.onEvent(
                "ol_err",
                ErrorMapper.throwableToErrorParams(it)
            )
            logger.errorStackTrace(it, "req ol error")
        }, onNext = {
            saveJob = null
            publishConfig(it)
            scope.launch {
                OnlinePersistence.instance.touchUpdateTime()
            }
        })
    }

    @SuppressLint("NullSafeMutableLiveData")
    @Synchronized
    private fun publishConfig(config: AppConfig) {
        configLive.n(config)
        updateTimeLive.n(System.currentTimeMillis())
    }

    val logger: LogManager.TaggedLogger
        get() = LogManager.getTaggedLogger("appSdk:ol")
}
