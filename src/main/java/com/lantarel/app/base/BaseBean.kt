/*
 * Base for server responses, carrying a status code and message; isCodeInvalid flags any code
 * outside five accepted values.
 */
package com.lantarel.app.base

import java.io.Serializable

open class BaseBean : Serializable {
    var code = 0
    var messages: String? = null

    fun isCodeInvalid(): Boolean {
        // True unless code is 200, 100, -201, -103 or -200; the default code 0 therefore counts as
        // invalid.
        return (code != 200 //失败的情况
                && code != 100
                && code != -201 && code != -103 && code != -200)
    }

}
