/*
 * A no-argument action whose behaviour is fixed by the constructor that built it, kept as an index
 * plus two untyped parameters that invoke casts back. Index 1 holds a reference cell and a
 * navigation controller: invoking it steps the WebView back when it has history, otherwise
 * navigates up. Index 0 holds the view model and a shared-session resource: invoking it wraps the
 * response with its data state and publishes the result as the session agent state.
 */
package app.addressbook.viewmodel

import android.webkit.WebView
import androidx.navigation.NavHostController
import com.galberio.mobile.android.ship.model.ResourceData2
import com.galberio.mobile.android.util.Resource
import ims.ImsApiState
import ims.SharedSessionHolder
import kotlin.jvm.internal.Ref

internal class SharedSessionAction : kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * Set only by the constructors to 0 or 1; invoke treats any value other than 1 as the session
     * branch.
     */
    private val index: Int
    private val param1: Any?
    private val param2: Any?

    constructor(
        viewModel: ShipPackageViewModel,
        resource: Resource<ResourceData2>,
    ) {
        this.index = 0
        this.param1 = viewModel
        this.param2 = resource
    }

    constructor(objectRef: Ref.ObjectRef<*>, navController2: NavHostController) {
        this.index = 1
        this.param1 = objectRef
        this.param2 = navController2
    }

    override fun invoke() {
        val index = this.index
        val param1 = param1
        val param2 = param2
        when (index) {
            1 -> {
                val objectRef = param1 as Ref.ObjectRef<*>
                val navController2 = param2 as NavHostController
                // The cell may hold no WebView yet, in which case the action falls back to
                // navigateUp.
                val webView = objectRef.element as WebView?
                if (webView != null && webView.canGoBack()) {
                    webView.goBack()
                } else {
                    navController2.navigateUp()
                }
            }

            else -> {
                val viewModel = param1 as ShipPackageViewModel
                val resource = param2 as Resource<ResourceData2>
                // The response is read and applied, and the data state is carried into the
                // holder.
                val sharedSessionResponse = resource.data.sharedSessionResponse
                val sharedSessionHolder = SharedSessionHolder(sharedSessionResponse)
                val dataStateHolder = resource.data.dataState
                sharedSessionHolder.applyDataState(dataStateHolder)
                (viewModel.sessionAgentStateAlias.value).javaClass
                viewModel.sessionAgentState.value = ImsApiState(sharedSessionHolder)
            }
        }
    }
}
