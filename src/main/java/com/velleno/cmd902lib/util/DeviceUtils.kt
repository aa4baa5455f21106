/*
 * Checks rights by plain string tests: anyone not flagged as a guest passes every check.
 */
package com.velleno.cmd902lib.util

/**
 * A shared device's role and rights as the cloud lists them: attr3 "0" host, "1" guest; attr2 the
 * rights granted to a guest as digits (2 playback, 3 PTZ, 4 talk, 5 sound, 6 push).
 */
object DeviceUtils {
    fun isHost(attr3: String?) = attr3 == "0"

    fun isGuest(attr3: String?) = attr3 == "1"

    fun isNotGuest(attr3: String?) = !isGuest(attr3)

    /**
     * A null attr3 counts as not a guest. Example: a guest "1" with attr2 "25" has playback and
     * sound but no push.
     */
    private fun hav(attr3: String?, attr2: String?, right: String) = isNotGuest(attr3) || attr2?.contains(right) == true

    fun havPlayback(attr3: String?, attr2: String?) = hav(attr3, attr2, "2")

    fun havSound(attr3: String?, attr2: String?) = hav(attr3, attr2, "5")

    fun havPush(attr3: String?, attr2: String?) = hav(attr3, attr2, "6")
}
