/*
 * Declares AlarmHelper as an empty class with no members or state.
 */
package com.velleno.cmd902lib.helper.alarm

class AlarmHelper
