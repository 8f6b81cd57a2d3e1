/*
 * Passes Play Billing purchases to the repository for receipt verification and mirrors each
 * resulting state into verifyReceiptState.
 */
package app.dating3

import com.android.billingclient.api.Purchase

suspend fun VerifyReceiptCoroutine(viewModel: DatingPaymentViewModel, queryPurchases: List<Purchase>) {
    PaymentViewModel.getRepository(viewModel).verifyReceipt(queryPurchases).collect(VerifyReceiptCollector(viewModel))
}
