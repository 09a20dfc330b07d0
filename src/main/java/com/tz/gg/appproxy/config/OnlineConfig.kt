/*
 * Fetches, caches and publishes a remote app config held in one LiveData. update chooses between
 * the stored copy under "app:ol:param" and a signed Retrofit request. The request path runs from
 * updateOnline on a background coroutine to updateWithApi on the main thread, which saves the
 * response state through OnlinePersistence, stores the payload and hands it to ResultHandler. Both
 * paths end in publishConfig, which posts the config and a timestamp to observers, while the field
 * request marks an in-flight call so overlapping non-forced updates are dropped.
 */
package com.tz.gg.appproxy.config

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.strings.EncodedStrings
import support.json.gson.GsonQuick
import com.dn.vi.app.cm.http.HttpClientFactory
import com.dn.vi.app.cm.xlog.LogManager
import com.dn.vi.app.repo.kv.KvRepository
import com.tz.gg.appproxy.config2.AnnotatedFieldNamingStrategy
import com.tz.gg.appproxy.network.DecryptingInterceptor
import com.tz.gg.appproxy.AppSdk
import com.tz.gg.appproxy.DebugFlag
import com.tz.gg.appproxy.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

object OnlineConfig {
    @JvmField
    val instance = this

    /**
     * True once the published config has content; the cache paths check this so a stored copy
     * never replaces a config already in place.
     */
    fun isEnabled(): Boolean {
        return config?.hasAnyConfig() ?: false
    }

    /**
     * Returns an empty string both when no config has params and when the key is absent.
     */
    fun getString(key: String): String {
        return params?.get(key) ?: ""
    }

    // base url of the online config api
    var tag = EncodedStrings.instance.d4()
    /**
     * Published before any load, and again when the server answers with no usable config and a
     * stored status of "0".
     */
    internal val emptyConfig: AppConfig = AppConfig()

    // a cached config younger than this is used instead of a request
    private val ttlMillis by lazy { TimeUnit.MINUTES.toMillis(45L) }
    /**
     * Built on first use, so tag must hold its final value before the first request; later changes
     * to tag do not reach the client already created.
     */
    private val api by lazy {
        val client = HttpClientFactory.create(true, true)
            .newBuilder()
            .addInterceptor(DecryptingInterceptor())
            .build()

        val gson = com.google.gson.Gson().newBuilder()
            .setFieldNamingStrategy(AnnotatedFieldNamingStrategy())
            .create()

        Retrofit.Builder()
            .apply {
                baseUrl(tag)
                // Calls are subscribed on the io scheduler; results are moved to the main thread
                // later in updateWithApi.
                addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                addConverterFactory(GsonConverterFactory.create(gson))
                client(client)
            }
            .build()
            .create(ConfigApi::class.java)
    }

    private val configLive = MutableLiveData<AppConfig>(emptyConfig)
    private val updateTimeLive = MutableLiveData<Long>()
    /**
     * Non-null while a fetch is in flight; doFinally clears it, so a finished or failed call lets
     * the next update through.
     */
    private var request: Disposable? = null

    val config: AppConfig
        @Synchronized get() {
            return configLive.value ?: emptyConfig
        }

    val params: Map<String, String>?
        @Synchronized get() {
            return configLive.value?.params
        }

    fun getConfigLive(): LiveData<AppConfig> {
        return configLive
    }

    fun getUpdateTimeLiveData(): LiveData<Long> {
        return updateTimeLive
    }

    /**
     * With force false, a running request makes this a no-op; with force true, the running request
     * is disposed and a fresh network fetch starts without looking at the cache.
     */
    fun update(force: Boolean) {
        val current = request
        if (current != null && !current.isDisposed) {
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
            val cachedMaybe = KvRepository.rxKv
                .getEntity("app:ol:param")
                .hide()
            // Arguments are the error, complete and success handlers: a read error is ignored, and
            // a missing stored entry triggers a fetch.
            cachedMaybe.subscribeBy({

            }, {
                requireUpdateOnline()
            }, {
                // abs keeps a stored time set ahead of the clock from looking old; with the 45
                // minute window of 2,700,000 ms, an entry saved 30 minutes ago (1,800,000 ms) is
                // used, while one saved 50 minutes ago is refetched.
                val age = Math.abs(it.updatedAt - System.currentTimeMillis())
                var usedCache = false
                if (age < ttlMillis && !isEnabled()) {
                    val cachedConfig = GsonQuick.fromJson(it.text, AppConfig::class.java)
                    if (cachedConfig != null && cachedConfig.hasAnyConfig()) {
                        cachedConfig.fromCache = true
                        scope.launch(Dispatchers.Main) {
                            publishConfig(cachedConfig)
                        }
                        logger.info("use cached online config!")
                        usedCache = true
                    }
                }
                // An expired, unparsable or empty entry, or a config already in place, falls
                // through to the network.
                if (!usedCache) {
                    requireUpdateOnline()
                }
            })
        }
    }

    /**
     * Loads the stored config without a network request or age check, and applies it only when no
     * config with content is published yet.
     */
    fun applyCachedOnly() {
        logger.info("will apply cached!")
        val cachedMaybe = KvRepository.rxKv
            .getEntity("app:ol:param")
            .hide()
        cachedMaybe.subscribeBy({
            logger.errorStackTrace(it, "apply cached. error")
        }, {
            logger.warn("empty cached")
        }, {
            if (!isEnabled()) {
                val cachedConfig = GsonQuick.fromJson(it.text, AppConfig::class.java)
                if (cachedConfig != null && cachedConfig.hasAnyConfig()) {
                    cachedConfig.fromCache = true
                    scope.launch(Dispatchers.Main) {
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

    /**
     * The two channel values are added before signing, so the signature covers them; the api call
     * is then started on the main thread, where request gets assigned.
     */
    private suspend fun updateOnline() {
        val params = ApiSigner.INSTANCE.commonParamsWithDebug()
        val info = AppSdk.channels()
        params.add("buy_id" to info.channel1)
        params.add("buy_act" to info.channel2)
        val paramsSign = ApiSigner.INSTANCE.signQuery(params)
        withContext(Dispatchers.Main) {
            updateWithApi(paramsSign)
        }
    }

    private fun updateWithApi(paramsSign: String) {
        // Shared with ResultHandler, which joins this job so the response status is stored before
        // it is read back.
        val saveJob = Ref.ObjectRef<Job?>()
        val configSource =
            api.fetchConfig(paramsSign)
                .doOnSubscribe { EventDispatcher.INSTANCE.onMessage("ol_req") }
                .map {
                    // Only code 200 reaches onNext; any other code throws and lands in the onError
                    // handler below. setRespAt(0L) stores the current time.
                    if (it.code == 200) {
                        saveJob.element = scope.launch {
                            logger.debug("save resp state (${it.status})")
                            OnlinePersistence.setRespAt(0L)
                            OnlinePersistence.setRespStatus(it.status)
                        }
                        it.data!!
                    } else throw ApiException("ol config got a err code [${it.code}], ${it.message}", it.code, it.message ?: "")

                }
                .doOnNext { p ->
                    if (DebugFlag.isDebug()) {
                        logger.debug(p.params.toString())
                    }
                    // Stores the payload under the key that update and applyCachedOnly read, so a
                    // later call can reuse it inside the time window.
                    KvRepository.rxKv.putObject("app:ol:param", p).subscribeBy(onSuccess = {
                        logger.info("ol param cached.")
                    })
                }.observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    request = null
                }
        // On error only the update time is posted, so observers see an attempt while the config
        // stays unchanged.
        request = configSource.subscribeBy(onError = {
            updateTimeLive.postValue(System.currentTimeMillis())
            EventDispatcher.INSTANCE.onEvent(
                "ol_err",
                ErrorMapper.throwableToErrorParams(it)
            )
            logger.errorStackTrace(it, "req ol error")
        }, onNext = {
            ResultHandler(saveJob).invoke(it)
        })
    }

    @SuppressLint("NullSafeMutableLiveData")
    @Synchronized
    private fun publishConfig(config: AppConfig) {
        // postValue lets both main-thread and background callers publish; values posted in quick
        // succession may coalesce into the last one.
        configLive.postValue(config)
        updateTimeLive.postValue(System.currentTimeMillis())
    }

    val logger: LogManager.TaggedLogger
        get() = LogManager.getTaggedLogger("appSdk:ol")

  /**
   * Handles the config returned by the api update; when nothing usable came back,
   * the stored response state decides which error gets reported.
   */
  private class ResultHandler(private val jobRef: Ref.ObjectRef<Job?>) : (AppConfig?) -> Unit {
    override fun invoke(config: AppConfig?) = onResult(config)

    private fun onResult(config: AppConfig?) {
      // Set directly rather than posted, which relies on onNext being observed on the main thread.
      instance.updateTimeLive.value = System.currentTimeMillis()
      if (config != null && config.hasAnyConfig()) {
        instance.scope.launch { OnlinePersistence.touchUpdateTime() }
        instance.publishConfig(config)
      } else {
        // With no usable config, the stored response status picks the report: "0" publishes the
        // empty config and reports one code, while any other value, including null, reports the
        // other code and leaves the current config as it is.
        instance.scope.launch {
          jobRef.element?.join()
          val state = OnlinePersistence.getRespStatus()
          instance.logger.info("resp state: ($state)")
          if (state != "0") {
            EventDispatcher.report("ol_err", ErrorMapper.singleErrorParams("mc_10002"))
          } else {
            withContext(Dispatchers.Main) {
              instance.publishConfig(emptyConfig)
            }
            EventDispatcher.report("ol_err", ErrorMapper.singleErrorParams("mc_10003"))
          }
        }
      }
    }
  }
}
