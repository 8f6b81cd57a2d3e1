/*
 * At startup, checks whether the Play Store billing service can be bound and, only if it can,
 * connects the shared BillingCenter to it; nothing happens when it is already connected.
 */
package com.obtefen.spacexl.initializer

import android.content.Context
import android.content.Intent
import androidx.startup.Initializer
import app.billing.BillingCenter
import org.koin.core.context.GlobalContext

class BillingInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        // Needs Koin running because BillingCenter is fetched from GlobalContext.
        return listOf(KoinInitializer::class.java)
    }

    override fun create(context: Context) {
        with(GlobalContext.get().get<BillingCenter>()) {
            if (!connected) {
                // Billing is only usable when the Play Store billing service can be bound
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                billingAvailable = application.packageManager.queryIntentServices(intent, 0).isNotEmpty()
                if (billingAvailable) connectToPlayBillingService()
            }
        }
    }
}
