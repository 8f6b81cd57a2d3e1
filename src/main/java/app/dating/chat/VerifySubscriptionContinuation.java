/*
 * Holds the suspended state of DatingPaymentRemoteDataSource's verifySubscription: seven L$ slots,
 * label and result stay on this object, and invokeSuspend calls back into the data source with
 * this object as the last argument.
 */
package app.dating.chat;

import gi.d_2;
import ii.c_2;
import ii.e_2;

@e_2(c = "com.obtefen.desla.mvvm.model.datasource.DatingPaymentRemoteDataSource", f = "DatingPaymentRemoteDataSource.kt", l = {167, 171, 171, 172, 173, 174}, m = "verifySubscription")
public final class VerifySubscriptionContinuation extends c_2 {
    public Object L$0;

    public Object L$1;

    public Object L$2;

    public Object L$3;

    public Object L$4;

    public Object L$5;

    public Object L$6;

    public int label;

    public Object result;

    public final DatingPaymentRemoteDataSource this$0;

    public VerifySubscriptionContinuation(final DatingPaymentRemoteDataSource $receiver, final d_2<? super VerifySubscriptionContinuation> completion) {
        super((d_2)completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        // The four other arguments are passed as null; only this object goes in with content.
        return DatingPaymentRemoteDataSource._access$verifySubscription(this.this$0, null, null, null, null, (d_2)this);
    }
}
