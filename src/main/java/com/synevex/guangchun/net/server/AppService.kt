/*
 * Declares a single Retrofit suspend GET whose response body is parsed as
 * BaseHttpBean<OrientFlowBean>.
 */
package com.synevex.guangchun.net.server

import com.synevex.guangchun.net.data.OrientFlowBean
import com.velleno.httplib.http.BaseHttpBean
import retrofit2.http.GET

interface AppService {

    @GET("api/mgr/lite/v1/safe/config")
    suspend fun getOrientFlow(): BaseHttpBean<OrientFlowBean>
}
