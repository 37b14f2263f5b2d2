/*
 * Response type whose optional nested DataBean holds an sms_key string.
 */
package com.lantarel.app.bean

import com.lantarel.app.base.BaseBean

class VerifyCodeResult : BaseBean() {
    var data: DataBean? = null

    class DataBean {
        var sms_key: String? = null
    }
}
