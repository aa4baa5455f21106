/*
 * An exception that carries a numeric code, with no message or cause.
 */
package com.velleno.httplib.http.exception

class ApiException(val code:Int): Exception() {
}
