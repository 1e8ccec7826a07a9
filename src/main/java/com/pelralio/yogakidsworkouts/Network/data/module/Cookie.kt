/*
 * Cookie attributes nested in a Session, read by property name.
 */
package com.pelralio.yogakidsworkouts.Network.data.module

data class Cookie(
    val expires: String,
    val httpOnly: Boolean,
    val originalMaxAge: Long,
    val path: String
)
