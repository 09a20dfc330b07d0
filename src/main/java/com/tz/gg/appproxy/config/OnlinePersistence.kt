/*
 * Keeps the online config's response time, response status and last update time in the key-value
 * store under fixed "app:ol:" keys. The status is also held in memory and in preferences, so
 * suspending callers and the non-suspending peekRespStatus can both read it.
 */
package com.tz.gg.appproxy.config

import com.dn.vi.app.repo.kv.KvRepository
import com.dn.vi.app.repo.kv.KvPreferences
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicReference

/**
 * Online persistence: stores response status and save/get timestamps.
 */
internal object OnlinePersistence {
  @JvmField
  val instance = this

  private val mutex = Mutex()
  private val respStatusRef = AtomicReference<String?>()

  suspend fun getRespAt(): Long {
    return KvRepository.rxKv.getLong("app:ol:resp:at", 0L).await()
  }

  /**
   * The stored value is read under the mutex that setRespStatus holds while writing both stores.
   */
  suspend fun getRespStatus(): String? {
    val cached = respStatusRef.get()
    mutex.withLock {
      val stored = KvRepository.coroutineDelegate.getKv("app:ol:resp:st")
      // the in-memory value wins unless it is still empty
      return if (cached.isNullOrEmpty()) stored else cached
    }
  }

  /**
   * Reads the resp status without suspending.
   */
  fun peekRespStatus(): String? {
    return KvPreferences.INSTANCE.getString2("app:ol:resp:st")
  }

  suspend fun getUpdateTime(): Long {
    return KvRepository.rxKv.getLong("app:ol:updateAt", 0L).await()
  }

  suspend fun setRespAt(at: Long) {
    // Zero or a negative time means now, which is how OnlineConfig stamps a 200 response.
    val finalAt = if (at <= 0) System.currentTimeMillis() else at
    KvRepository.rxKv.putLong("app:ol:resp:at", finalAt).await()
  }

  suspend fun setRespStatus(text: String) {
    respStatusRef.compareAndSet(respStatusRef.get(), text)
    mutex.withLock {
      KvRepository.coroutineDelegate.putKv("app:ol:resp:st", text)
      // Also written to preferences, so peekRespStatus sees the same value without suspending.
      KvPreferences.INSTANCE.putString("app:ol:resp:st", text)
    }
  }

  suspend fun touchUpdateTime() {
    KvRepository.rxKv.putLong("app:ol:updateAt", System.currentTimeMillis()).await()
  }
}
