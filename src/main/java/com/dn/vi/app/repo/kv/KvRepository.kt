/*
 * Stores key-value records in a lazily built Room database and exposes them through blocking
 * calls, RxJava wrappers and suspend wrappers. The database, its DAO and both wrapper objects are
 * each created on first access and then shared. Every read and write in RxKv and CoroutineDelegate
 * delegates to the blocking methods of this object and only moves the work to an IO thread. A
 * record holds a text value and two numeric columns side by side, and each put method changes one
 * column of an existing row in place.
 */
package com.dn.vi.app.repo.kv

import android.content.Context
import androidx.room.Room
import com.dn.vi.app.base.app.AppHolder
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString

object KvRepository {
    private val context: Context
        get() = AppHolder.context()
    private val gson: Gson
        get() = AppHolder.components().gson()
    /**
     * Built once on first use with main-thread queries allowed, so the blocking methods below may
     * be called from any thread; the 1-to-2 migration upgrades databases created at version 1.
     */
    private val databaseLazy: Lazy<KvDatabase> = lazy {
        return@lazy Room.databaseBuilder(context, KvDatabase::class.java, "lite-db").apply {
            allowMainThreadQueries()
            addMigrations(KvMigration1To2())
        }.build()
    }
    private val database: KvDatabase
        get() = databaseLazy.value

    private val daoLazy: Lazy<KvDao> = lazy {
        database.kvDao
    }
    val dao: KvDao
        get() = daoLazy.value

    private val rxLazy = lazy { RxKv() }
    val rxKvInstance: RxKv
        get() = rxLazy.value

    val rxKv: RxKv
        get() = rxKvInstance

    private val delegateLazy = lazy { CoroutineDelegate() }
    val coroutineDelegate: CoroutineDelegate
        get() = delegateLazy.value

    /**
     * Derives a short key from the 4 bytes of the string's hash code.
     */
    @JvmStatic
    fun keyHash(string: String): String {
        // Bytes are taken big-endian, so the result is always 8 lowercase hex digits: "a" hashes
        // to 97, giving bytes 00 00 00 61 and the key 00000061, while a hash of -1 gives ffffffff.
        val hashKey = string.hashCode()
        val bytes = ByteArray(4)
        bytes[0] = (hashKey shr 24 and 0xFF).toByte()
        bytes[1] = (hashKey shr 16 and 0xFF).toByte()
        bytes[2] = (hashKey shr 8 and 0xFF).toByte()
        bytes[3] = (hashKey and 0xFF).toByte()
        return bytes.toByteString().hex()
    }

    /**
     * Joins the parts with colons and treats an empty subKey like null: scopedKey("user", "token")
     * gives user:token, and adding subKey "a" gives user:token:a.
     */
    @JvmStatic
    fun scopedKey(scope: String, key: String, subKey: String? = null): String {
        if (subKey.isNullOrEmpty()) {
            return "$scope:$key"
        }
        return "$scope:$key:$subKey"
    }

    /**
     * Deletes through an entity holding only the key and reports true when the DAO says at least
     * one row was removed.
     */
    fun delete(key: String): Boolean {
        return dao.delete(
            KvEntity(key)
        ) > 0
    }

    /**
     * A missing row and a null text both come back as an empty string, indistinguishable from a
     * stored empty value.
     */
    fun getString(key: String): String {
        return dao.findByKey(key)?.text
            .orEmpty()
    }

    fun getKvRaw(key: String): KvEntity? {
        return dao.findByKey(key)
    }

    /**
     * Ints live in int1 and longs in int2, so the same key can carry both without one overwriting
     * the other.
     */
    fun getInt(key: String, defaultValue: Int): Int {
        return dao.findByKey(key)?.int1
            ?: defaultValue
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return dao.findByKey(key)?.int2
            ?: defaultValue
    }

    /**
     * Loads any existing row so its other columns survive, then upserts it; createdAt is reset to
     * the current time on every put, so it equals updatedAt after each write.
     */
    fun putString(key: String, text: String): KvEntity {
        val entity = (dao.findByKey(key) ?: KvEntity(key)).apply {
            this.text = text
            val now = System.currentTimeMillis()
            createdAt = now
            updatedAt = now
        }
        dao.upsert(entity)
        return entity
    }

    fun putInt(key: String, value: Int): KvEntity {
        val entity = (dao.findByKey(key) ?: KvEntity(key)).apply {
            int1 = value
            val now = System.currentTimeMillis()
            createdAt = now
            updatedAt = now
        }
        dao.upsert(entity)
        return entity
    }

    fun putLong(key: String, value: Long): KvEntity {
        val entity = (dao.findByKey(key) ?: KvEntity(key)).apply {
            int2 = value
            val now = System.currentTimeMillis()
            createdAt = now
            updatedAt = now
        }
        dao.upsert(entity)
        return entity
    }

    fun putObject(key: String, obj: Any): KvEntity {
        // Character sequences are stored as plain text, not JSON-quoted, so putObject(k, "abc")
        // stores abc and getString returns it unchanged; anything else is serialized with the
        // shared Gson.
        val text = if (obj is CharSequence) {
            obj.toString()
        } else {
            gson.toJson(obj)
        }
        return this.putString(key, text)
    }

    /**
     * Wraps each blocking call in a deferred Rx source: nothing touches the database until
     * subscription, and the work then runs on the IO scheduler.
     */
    class RxKv {
        private val scheduler: Scheduler
            get() = Schedulers.io()

        fun getInt(key: String, defaultValue: Int = 0): Single<Int> {
            return Single
                .fromCallable { KvRepository.getInt(key, defaultValue) }
                .subscribeOn(scheduler)
        }

        fun getString(key: String): Single<String> {
            return Single
                .fromCallable { KvRepository.getString(key) }
                .subscribeOn(scheduler)
        }

        /**
         * Emits the entity when a row exists and completes empty otherwise, emitting nothing if
         * the subscriber has already disposed.
         */
        fun getEntity(key: String): Maybe<KvEntity> {
            return Maybe
                .create<KvEntity> { emitter ->
                    val kv = KvRepository.getKvRaw(key)
                    if (!emitter.isDisposed) {
                        if (kv != null) {
                            emitter.onSuccess(kv)
                        } else {
                            emitter.onComplete()
                        }
                    }
                }
                .subscribeOn(scheduler)
        }

        fun delete(key: String): Single<Boolean> {
            return Single
                .fromCallable { KvRepository.delete(key) }
                .subscribeOn(scheduler)
        }

        fun getLong(key: String, defaultValue: Long): Single<Long> {
            return Single
                .fromCallable { KvRepository.getLong(key, defaultValue) }
                .subscribeOn(scheduler)
        }


        fun putInt(key: String, value: Int): Single<KvEntity> {
            return Single
                .fromCallable { KvRepository.putInt(key, value) }
                .subscribeOn(scheduler)
        }

        fun putString(key: String, text: String): Single<KvEntity> {
            return Single
                .fromCallable { KvRepository.putString(key, text) }
                .subscribeOn(scheduler)
        }

        fun putLong(key: String, value: Long): Single<KvEntity> {
            return Single
                .fromCallable { KvRepository.putLong(key, value) }
                .subscribeOn(scheduler)
        }

        fun putObject(key: String, obj: Any): Single<KvEntity> {
            return Single
                .fromCallable { KvRepository.putObject(key, obj) }
                .subscribeOn(scheduler)
        }
    }

    /**
     * Suspend versions of the repository calls, each running the blocking DAO access on
     * Dispatchers.IO through withContext.
     */
    class CoroutineDelegate {
        private val dispatcher = Dispatchers.IO
        private val job = SupervisorJob(null)
        private val scope = dispatcher.plus(job)

        init {
            CoroutineScope(scope)
        }

        suspend fun getKv(key: String): String {
            return withContext(scope) {
                KvRepository.getString(key)
            }
        }

        suspend fun getKvRaw(key: String): KvEntity? {
            return withContext(scope) {
                KvRepository.getKvRaw(key)
            }
        }

        suspend fun putKv(key: String, value: String): KvEntity {
            return withContext(scope) {
                KvRepository.putString(key, value)
            }
        }

        suspend fun delete(key: String): Boolean {
            return withContext(scope) {
                KvRepository.delete(key)
            }
        }
    }
}
