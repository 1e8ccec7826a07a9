/*
 * Server session that pairs a user id with its Cookie attributes.
 */
package com.pelralio.yogakidsworkouts.Network.data.module

data class Session(
    val cookie: Cookie,
    val userId: String
)
