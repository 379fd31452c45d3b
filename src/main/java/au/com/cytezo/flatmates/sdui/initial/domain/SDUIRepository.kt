/*
 * Declares the data operations for server-driven screens: fetching component view models and
 * actions by path, and sending requests, messages and events, with results wrapped in
 * DataResponse. Only getInitialState is not suspending, and it returns a ComponentViewModel
 * directly.
 */
package au.com.cytezo.flatmates.sdui.initial.domain

import au.com.cytezo.flatmates.data.DataResponse

import protobufs.ActionModel
import protobufs.ComponentViewModel
import protobufs.FetchAndDispatchActionsEffectModel
import protobufs.RequestEffectModel

interface SDUIRepository {

    suspend fun getComponentViewModel(path: String): DataResponse<ComponentViewModel>

    suspend fun getActions(path: String): DataResponse<ActionModel>

    suspend fun request(requestEffectModel: RequestEffectModel): DataResponse<Unit>

    suspend fun sendMessage(
        id: String,
        message: String
    ): DataResponse<FetchAndDispatchActionsEffectModel>

    suspend fun postEvent(params: Map<String, String>): DataResponse<Unit>

    fun getInitialState(url: String): ComponentViewModel
}
