package app.dating3

/** The payment coroutines and collectors name the paywall's view model DatingPaymentViewModel. */
typealias DatingPaymentViewModel = PaymentViewModel
