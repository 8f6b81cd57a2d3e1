/*
 * Collects the repository's in-app product flow into the view model's product state, suspending
 * until the flow ends.
 */
package app.dating3

suspend fun GetIapProductsCoroutine(viewModel: DatingPaymentViewModel) {
    PaymentViewModel.getRepository(viewModel).getIapProducts().collect(GetIapProductsCollector(viewModel))
}
