/*
 * Plan editing states; the back-button prompt branches on them.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

enum class Operation {
    Copy, Add, Edit, Idle
}
