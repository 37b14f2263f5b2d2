/*
 * Response type adding an optional Data payload to the inherited code and messages.
 */
package com.lantarel.app.bean

import com.lantarel.app.base.BaseBean

class ExamVideoResult : BaseBean() {
    val data: Data? = null
}
