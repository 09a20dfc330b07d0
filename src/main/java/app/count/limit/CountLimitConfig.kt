package app.count.limit

/**
 * DefaultLimitConfig's cache of its last parsed config value: the value, the strategy it gave
 * ("count" or "time") and, for "time", the interval it holds.
 */
class CountLimitConfig {
    var tag: String? = null
    var countKey: String = "count"
    var updateTime: Long = 0L
}
