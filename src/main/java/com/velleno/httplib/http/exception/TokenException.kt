/*
 * An exception that carries only a numeric code; it has the same shape as ApiException and differs
 * only in type.
 */
package com.velleno.httplib.http.exception

class TokenException(val code:Int) : Exception(){
}
