/*
 * Immutable pair of a timeout and a url, both required at construction.
 */
package com.lantarel.app.bean

class Data(
    val timeout: Int,
    val url: String
)
