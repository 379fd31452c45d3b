package au.com.cytezo.flatmates.sdui.initial.data

import protobufs.ActionModel
import protobufs.ComponentViewModel

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Url

interface SDUIServices {

    /**
     * With encoded = true the path is not escaped again, so slashes and existing escapes reach the
     * URL as given.
     */
    @GET("{path}")
    @Headers("Accept: application/x-protobuf")
    suspend fun getComponentViewModel(@Path(value = "path", encoded = true) path: String): Response<ComponentViewModel>

    /**
     * Taken as a URL, not a path: a path parameter always escapes "?", and these paths may carry a
     * query (deep links: `link_path`).
     */
    @GET
    @Headers("Accept: application/x-protobuf")
    suspend fun getActions(@Url path: String): Response<ActionModel>
}
