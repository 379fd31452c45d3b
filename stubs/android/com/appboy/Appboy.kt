/*
 * Stand-in for com.appboy.Appboy of the Appboy (Braze) Android SDK, which is not served to this
 * build. It is not the real library: it records the calls made on it and sends nothing.
 */
package com.appboy

import android.content.Context

class Appboy private constructor() {

    /**
     * Every id passed to changeUser, in order.
     */
    val changedUserIds: MutableList<String> = mutableListOf()

    fun changeUser(userId: String) {
        changedUserIds += userId
    }

    companion object {
        private val instance by lazy { Appboy() }

        /**
         * One instance for the whole process, as with the real SDK.
         */
        @JvmStatic
        fun getInstance(context: Context): Appboy = instance
    }
}
