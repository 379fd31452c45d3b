/*
 * Fetches server-driven UI screens and action lists, sends tracking events, runs generic HTTP
 * request effects and posts conversation messages, turning each outcome into a DataResponse. Every
 * suspend method switches to the injected dispatcher, calls SDUIServices or WebServices, and maps
 * a usable reply to Success. An empty or failed reply, or any thrown Exception, becomes a Failure
 * with a fixed message, so the exception itself is only logged and never returned. getInitialState
 * is the one synchronous method: it builds a local placeholder screen whose load effects point at
 * the supplied url. The class keeps no mutable state, so its methods can be called in any order.
 */
package au.com.cytezo.flatmates.sdui.initial.domain

import android.net.Uri

import au.com.cytezo.flatmates.data.DataResponse
import au.com.cytezo.flatmates.data.WebServices
import au.com.cytezo.flatmates.sdui.initial.data.SDUIServices

import enums.ColorTokenModel
import enums.DimensionTokenModel
import enums.HttpRequestMethod
import enums.SizeModel
import enums.TargetKindModel
import enums.TriggerModel
import enums.crossAxisAlignment.CrossAxisAlignmentModel
import enums.mainAxisAlignment.MainAxisAlignmentModel

import java.net.HttpURLConnection

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import protobufs.ActionModel
import protobufs.ComponentViewModel
import protobufs.CornerModel
import protobufs.DimensionModel
import protobufs.EffectModel
import protobufs.FetchAndDispatchActionsEffectModel
import protobufs.FrameModel
import protobufs.LoadEffectModel
import protobufs.ModifierModel
import protobufs.RequestEffectModel
import protobufs.TargetModel
import protobufs.TextViewModel
import protobufs.YStackViewModel

import timber.log.Timber

/**
 * SDUIServices handles the screen and action fetches, and WebServices handles the tracking,
 * request-effect and message calls. The dispatcher defaults to Dispatchers.IO and can be swapped,
 * for example for a test dispatcher, since each suspend method runs its network work inside
 * withContext on it.
 */
class SDUIRepositoryImpl(
    private val services: SDUIServices,
    private val webServices: WebServices,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : SDUIRepository {

    /**
     * Success needs a non-null body, not just a reply, so a reply without a body gives the same
     * Failure text as a thrown exception and the caller cannot tell the two apart.
     */
    override suspend fun getComponentViewModel(path: String): DataResponse<ComponentViewModel> {
        return withContext(dispatcher) {
            try {
                val response = services.getComponentViewModel(path)
                response.body()?.let {
                    DataResponse.Success(
                        it
                    )
                } ?: DataResponse.Failure("Unable to retrieve data")
            } catch (e: Exception) {
                // Only the log keeps the exception's type and message; the returned Failure drops
                // them.
                Timber.e("Error: $e Unable to retrieve data from network.")
                DataResponse.Failure("Unable to retrieve data")
            }
        }
    }

    /**
     * Same shape as getComponentViewModel but yields an ActionModel: a non-null body gives
     * Success, while a missing body or any exception gives Failure("Unable to retrieve data").
     */
    override suspend fun getActions(path: String): DataResponse<ActionModel> {
        return withContext(dispatcher) {
            try {
                val response = services.getActions(path)
                response.body()?.let {
                    DataResponse.Success(
                        it
                    )
                } ?: DataResponse.Failure("Unable to retrieve data")
            } catch (e: Exception) {
                Timber.e("Error: $e Unable to retrieve data from network.")
                DataResponse.Failure("Unable to retrieve data")
            }
        }
    }

    // Placeholder screen that loads the given url into "root" on appear and on pressing "Refresh".
    override fun getInitialState(url: String): ComponentViewModel {
        // The outer component's id is the same "root" that both load effects name with kind ID, so
        // each load targets this component itself. Its FILL_AVAILABLE width and height let it take
        // the available space, and the two items are centred on both axes.
        return ComponentViewModel(
            id = "root",
            yStackViewModel = YStackViewModel(
                items = mutableListOf(
                    ComponentViewModel(
                        textViewModel = TextViewModel(
                            text = "Loading..."
                        )
                    ),
                    ComponentViewModel(
                        modifiers = ModifierModel(
                            backgroundColor = ColorTokenModel.BACKGROUND_4,
                            padding = FrameModel(all = SizeModel.LARGE),
                            margin = FrameModel(topBottom = SizeModel.SMALL),
                            cornerRadius = CornerModel(topLeft = SizeModel.SMALL)
                        ),
                        actions = mutableListOf(
                            ActionModel(
                                trigger = TriggerModel.ON_PRESS,
                                effects = mutableListOf(
                                    EffectModel(
                                        loadEffect = LoadEffectModel(
                                            url = url,
                                            target = TargetModel(
                                                target = "root",
                                                kind = TargetKindModel.ID
                                            )
                                        )
                                    )
                                )
                            )
                        ),
                        textViewModel = TextViewModel(
                            text = "Refresh"
                        )
                    )
                ),
                mainAxisAlignment = MainAxisAlignmentModel.CENTER,
                crossAxisAlignment = CrossAxisAlignmentModel.CENTER
            ),
            actions = mutableListOf(
                ActionModel(
                    trigger = TriggerModel.ON_APPEAR,
                    effects = mutableListOf(
                        EffectModel(
                            loadEffect = LoadEffectModel(
                                url = url,
                                target = TargetModel(
                                    target = "root",
                                    kind = TargetKindModel.ID
                                )
                            )
                        )
                    )
                )
            ),
            modifiers = ModifierModel(
                dimension = DimensionModel(widthToken = DimensionTokenModel.FILL_AVAILABLE, heightToken = DimensionTokenModel.FILL_AVAILABLE)
            )
        )
    }

    /**
     * Success needs a non-null body, but the body's content is ignored and only Unit is returned.
     * The null-body Failure text ends in "Failure" and the exception text does not, which is the
     * only way a caller can tell the two cases apart.
     */
    override suspend fun postEvent(params: Map<String, String>): DataResponse<Unit> {
        return withContext(dispatcher) {
            try {
                val response = webServices.postRequest("/api/sdui/track", params)
                response.body()?.let {
                    Timber.i("Event Successful")
                    DataResponse.Success(Unit)
                } ?: run {
                    Timber.e("Unable to track Event")
                    DataResponse.Failure("Unable to track Event Failure")
                }
            } catch (e: Exception) {
                Timber.e("Error: $e Unable to retrieve data from network.")
                DataResponse.Failure("Unable to track Event")
            }
        }
    }

    /**
     * Unlike the fetch methods, success here depends on response.isSuccessful rather than on a
     * body, so an empty successful reply still counts as Success.
     */
    override suspend fun request(requestEffectModel: RequestEffectModel): DataResponse<Unit> {
        return withContext(dispatcher) {
            try {
                // The when is used as an expression, so it must cover every HttpRequestMethod
                // value and will not compile if a new value lacks a branch. GET sends only the
                // url, while the other four methods also pass data_ as parameters.
                val response = when (requestEffectModel.method) {
                    HttpRequestMethod.GET -> webServices.getRequest(path = requestEffectModel.url)
                    HttpRequestMethod.POST -> webServices.postRequest(
                        path = requestEffectModel.url,
                        parameters = requestEffectModel.data_
                    )

                    HttpRequestMethod.PUT -> webServices.putRequest(
                        path = requestEffectModel.url,
                        parameters = requestEffectModel.data_
                    )

                    HttpRequestMethod.PATCH -> webServices.patchRequest(
                        path = requestEffectModel.url,
                        parameters = requestEffectModel.data_
                    )

                    HttpRequestMethod.DELETE -> webServices.deleteRequest(
                        path = requestEffectModel.url,
                        parameters = requestEffectModel.data_
                    )
                }

                if (response.isSuccessful) {
                    Timber.d("Request Successful")
                    DataResponse.Success(Unit)
                } else {
                    Timber.e("Unable to execute RequestEffect")
                    DataResponse.Failure("Unable to execute RequestEffect")
                }
            } catch (e: Exception) {
                // A thrown exception and an unsuccessful reply both return the same Failure text.
                Timber.e("Error: $e Unable to execute RequestEffect")
                DataResponse.Failure("Unable to execute RequestEffect")
            }
        }
    }

    /**
     * The message goes out as a PATCH to the conversation. The returned effect does not carry the
     * follow-up actions; it only tells the caller where to fetch them.
     */
    override suspend fun sendMessage(
        id: String,
        message: String
    ): DataResponse<FetchAndDispatchActionsEffectModel> {
        return withContext(dispatcher) {
            try {
                // With no scheme or authority, Uri.Builder yields a relative path and
                // percent-encodes id as a single segment. For example, id "42" gives
                // "/api/conversations/42", and an id containing "/" cannot add extra segments.
                val url = Uri.Builder()
                    .appendPath("api")
                    .appendPath("conversations")
                    .appendPath(id)
                    .build()
                    .toString()
                val response = webServices.patchRequest(
                    path = url,
                    parameters = mutableMapOf(Pair("message", message))
                )
                // A 403 reply is handled like a success, so the caller still gets the live-update
                // effect. For id "42" that is "/api/sdui/conversations/42/live-update"; unlike the
                // PATCH path, it includes the sdui segment and inserts id unencoded.
                if (response.isSuccessful || response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                    DataResponse.Success(
                        FetchAndDispatchActionsEffectModel(
                            url = "/api/sdui/conversations/$id/live-update"
                        )
                    )
                } else {
                    // Any other status returns Failure, reusing the RequestEffect wording from
                    // request.
                    Timber.e("Unable to execute RequestEffect")
                    DataResponse.Failure("Unable to execute RequestEffect")
                }
            } catch (e: Exception) {
                Timber.e("Error: $e Unable to execute RequestEffect")
                DataResponse.Failure("Unable to execute RequestEffect")
            }
        }
    }
}
