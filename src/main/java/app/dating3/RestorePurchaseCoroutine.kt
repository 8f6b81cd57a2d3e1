/*
 * Collects the payment repository's restorePurchase flow into the view model's restore state,
 * suspending until it ends.
 */
package app.dating3

suspend fun RestorePurchaseCoroutine(viewModel: DatingPaymentViewModel) {
    PaymentViewModel.getRepository(viewModel).restorePurchase().collect(RestorePurchaseCollector(viewModel))
}
