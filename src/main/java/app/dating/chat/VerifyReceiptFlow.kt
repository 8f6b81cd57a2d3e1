/*
 * Verifies the first purchase in the list through the data source, choosing lifetime or
 * subscription checks by that purchase's first product ID, and emits the outcomes into the
 * collector passed to invoke.
 */
package app.dating.chat

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.FlowCollector
import state.ChatState

class VerifyReceiptFlow(
    private val purchaseList: List<Purchase>,
    private val dataSource: DatingPaymentRemoteDataSource,
) {
    suspend operator fun invoke(flow: FlowCollector<ChatState<Unit>>) {
        val purchase = purchaseList.firstOrNull()
        val productId = purchase?.products?.firstOrNull().orEmpty()
        // Lifetime products are verified apart from subscriptions
        if (productId.contains(dataSource.constants.getEmptyText())) {
            dataSource.verifyLifetimeProduct(purchase!!, onVerified = {
                dataSource.emitLoading(flow)
            })
        } else {
            // Subscription results map one to one: success emits Unit, and API errors and
            // exceptions emit the matching error or failure state.
            dataSource.verifySubscription(
                purchase!!,
                onSuccess = { dataSource.emitUnit(flow) },
                onError = { error -> dataSource.emitError(flow, error) },
                onFailure = { exception -> dataSource.emitFailure(flow, exception) },
            )
        }
    }
}
