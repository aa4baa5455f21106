/*
 * The exception keeps its text in msg, while the base message stays null.
 */
package com.velleno.cmd902lib.cmd

class OfflineException(val msg: String) : Exception()
