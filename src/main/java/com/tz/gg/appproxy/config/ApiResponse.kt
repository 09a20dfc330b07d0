package com.tz.gg.appproxy.config

/**
 * The envelope of the config and mux apis: code 200 carries `data`; `status` is the server's state.
 */
class ApiResponse<T> {
    var code: Int = 0
    var status: String = ""
    var message: String? = null
    var data: T? = null
}
