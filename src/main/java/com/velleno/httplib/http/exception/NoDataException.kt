/*
 * An exception with no fields, message or cause, so callers can tell it apart only by its type.
 */
package com.velleno.httplib.http.exception

class NoDataException : Exception(){
}
