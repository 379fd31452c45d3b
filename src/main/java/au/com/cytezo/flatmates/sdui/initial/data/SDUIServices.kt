package au.com.cytezo.flatmates.sdui.initial.data

import protobufs.ActionModel
import protobufs.ComponentViewModel

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface SDUIServices {

    /**
     * With encoded = true the path is not escaped again, so slashes and existing escapes reach the
     * URL as given.
     */
    @GET("{path}")
    @Headers("Accept: application/x-protobuf")
    suspend fun getComponentViewModel(@Path(value = "path", encoded = true) path: String): Response<ComponentViewModel>

    @GET("{path}")
    @Headers("Accept: application/x-protobuf")
    suspend fun getActions(@Path(value = "path", encoded = true) path: String): Response<ActionModel>
}
