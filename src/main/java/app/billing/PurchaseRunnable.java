/*
 * When run, starts the owner's billing client connection, passing the owner itself as the
 * listener.
 */
package app.billing;

public final class PurchaseRunnable implements Runnable {
    public final BillingCenter owner;

    @Override
    public final void run() {
        BillingCenter owner = this.owner;
        owner.billingClient.startConnection(owner);
    }

    public PurchaseRunnable(final BillingCenter owner) {
        super();
        this.owner = owner;
    }
}
