/*
 * Fetches a list of AppUsage records from a server, with the query encrypted and the response
 * decrypted using AES. The result is cached as JSON under "mux:resp", and that cache is served
 * instead while it is younger than Mux.intervalMillis. request is the entry point: under a mutex
 * it starts a job on Mux.scope only when none is set, and every concurrent caller joins that job
 * and reads the shared RequestState.data it leaves. The job either calls fetchFromServer and
 * writes the result to the cache, or reads the cache through applyCached. waitJobFinish clears the
 * job afterwards so a later call starts a fresh one.
 */
package com.tz.gg.appproxy.model

import android.os.Build
import com.dn.vi.app.base.app.AppHolder
import com.dn.vi.app.cm.http.HttpClientFactory
import com.dn.vi.app.cm.xlog.LogManager
import com.dn.vi.app.repo.kv.KvRepository
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.tz.gg.appproxy.config.ApiResponse
import com.tz.gg.appproxy.config.ApiSigner
import com.tz.gg.appproxy.crypto.AesCryptoFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.toByteString
import support.json.gson.GsonQuick
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs

class MuxReq {

    private val logger get() = Mux.logger

    /**
     * Counts callers currently inside request; it is only logged and plays no part in deciding
     * which call starts the job.
     */
    private val activeCount = AtomicInteger()
    private val requestState = RequestState()

    /**
     * 应用缓存
     */
    private suspend fun applyCached(): List<AppUsage>? {
        logger.debug("apply cache")
        // A missing record, null text or empty text all give null rather than an empty list.
        val cached = KvRepository.coroutineDelegate.getKvRaw(key = "mux:resp")?.text
        return if (!cached.isNullOrEmpty()) {
            GsonQuick.fromJsonArray(cached, AppUsage::class.java)
        } else {
            null
        }
    }

    private suspend fun getLastRequestTime(): Long {
        // Returns 0 when nothing is stored, so the age computed in request is then the whole
        // current time and a fetch follows unless the interval is larger.
        return KvRepository.coroutineDelegate.getKvRaw(key = "mux:resp")?.updatedAt ?: 0L
    }

    /**
     * 请求数据，并发调用共享同一个任务的结果
     */
    suspend fun request(
        forceUpdate: Boolean
    ): List<AppUsage>? {
        val curCount = activeCount.incrementAndGet()
        logger.debug("req: + $curCount")
        requestState.mutex.withLock {
            // Whoever finds no job under the lock starts one; the first to count in may come later.
            if (requestState.job == null) {
                // The job runs in Mux.scope rather than the caller's coroutine. Callers that
                // arrive while a job is set ignore their own forceUpdate and get that job's
                // result.
                val job = Mux.scope.launch {
                    val lastTime = getLastRequestTime()
                    // abs makes a backwards clock count as age too: now 1_000_000 with lastTime
                    // 5_000_000 gives 4_000_000, which exceeds an interval of 3_600_000 and
                    // triggers a fetch.
                    val timeDiff = abs(System.currentTimeMillis() - lastTime)

                    if (forceUpdate || timeDiff > Mux.intervalMillis) {
                        try {
                            // A failed fetch keeps the cache and its time, so the next call fetches again.
                            requestState.data = fetchFromServer() ?: return@launch
                            requestState.setFinished(false)
                            KvRepository.coroutineDelegate.putKv(key = "mux:resp", value = GsonQuick.getGson().toJson(requestState.data))
                        } catch (e: Exception) {
                            LogManager.logException(e, "")
                        }
                    } else {
                        // Cache path: data becomes null when nothing usable is cached.
                        requestState.data = applyCached()
                        requestState.setFinished(true)
                    }
                }
                requestState.job = job
            }
        }
        // Waiting happens outside the lock, so later callers can still take the mutex, see the
        // running job and join it instead of starting another.
        requestState.waitJobFinish()
        val results = requestState.data
        val cnt = activeCount.decrementAndGet()
        logger.debug("req: - $cnt")
        return results
    }

    class RequestState {
        var data: List<AppUsage>? = null
        val mutex = Mutex()
        var job: Job? = null

        fun setFinished(isFinish: Boolean) {}


        /**
         * wait job finish , one job finished then reset job to null
         */
        suspend fun waitJobFinish() {
            // Returns at once if job is already null, for example when another waiter cleared it
            // after the same job finished.
            val j = job ?: return
            j.join()
            // Clears only when job still refers to the job just joined, so a newer job started
            // after another waiter's reset is left in place.
            if (j === job) {
                job = null
            }
        }
    }

    private suspend fun fetchFromServer(): List<AppUsage>? {
        logger.debug("req ol")
        return withContext(Dispatchers.IO) {
            val pairs = ApiSigner.INSTANCE.commonParams()
            pairs.add("pkg" to AppHolder.getApp().packageName)
            pairs.add("osversion" to Build.VERSION.SDK_INT.toString())
            pairs.add("model" to Build.MODEL)
            val paramsStr = ApiSigner.INSTANCE.joinQuery(pairs)
            val client = HttpClientFactory.create(true, true)
            val key = Mux.aesKey.toByteArray()
            val iv = Mux.aesIv.toByteArray()
            val crypto = AesCryptoFactory.create(key, iv)
            // The same crypto instance later decrypts the response; the ciphertext is
            // base64-encoded into the "values" query parameter.
            val encParams = crypto.encrypt(paramsStr.toByteArray())
            val baseUrl = Mux.url
            val url = baseUrl
                .toHttpUrl()
                .newBuilder()
                .addEncodedQueryParameter(
                    "values",
                    encParams.toByteString().base64(),
                )
                .build()
            client.newCall(
                Request.Builder()
                    .url(url)
                    .get()
                    .build(),
            ).execute().use { resp ->
                val body = resp.body
                // A non-success status, a missing body, an empty msg or a code other than 200 all
                // return null, which request handles by keeping the old data and cache.
                if (!resp.isSuccessful || body == null) return@withContext null
                val respStr1 = body.string()
                val msg = GsonQuick.optString(respStr1, "msg")
                if (msg.isNullOrEmpty()) return@withContext null
                // Invalid base64 makes !! throw; that exception, like network errors from execute,
                // reaches the catch in request.
                val encPayload = msg.decodeBase64()!!
                val decrypted = crypto.decrypt(encPayload.toByteArray())
                val json = JsonReader(decrypted.inputStream().reader()).use { reader ->
                    JsonParser.parseReader(reader)
                }
                val apiResp = GsonQuick.fromJson<ApiResponse<List<AppUsage>>?>(
                    json,
                    object :
                        TypeToken<ApiResponse<List<AppUsage>>>() {}.type,
                ) ?: return@withContext null
                if (apiResp.code != 200) return@withContext null
                // A 200 reply without data yields an empty list, which, unlike null, replaces the
                // shared data and is cached.
                apiResp.data ?: emptyList<AppUsage>()
            }
        }
    }
}
