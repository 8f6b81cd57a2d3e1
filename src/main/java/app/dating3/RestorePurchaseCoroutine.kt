package app.dating3

/**
 * Suspends until the restore flow completes, forwarding each state to the view model.
 */
suspend fun RestorePurchaseCoroutine(viewModel: DatingPaymentViewModel) {
    viewModel.repository().restorePurchase().collect(RestorePurchaseCollector(viewModel))
}
