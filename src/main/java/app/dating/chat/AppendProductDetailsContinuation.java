/*
 * Carries the suspended state of DatingPaymentRemoteDataSource's appendProductDetails: the L$
 * slots, label and result live on this object, and invokeSuspend re-enters that method, passing
 * this object as its last argument.
 */
package app.dating.chat;

import gi.d_2;
import ii.c_2;
import ii.e_2;

@e_2(c = "com.obtefen.desla.mvvm.model.datasource.DatingPaymentRemoteDataSource", f = "DatingPaymentRemoteDataSource.kt", l = {43}, m = "appendProductDetails")
public final class AppendProductDetailsContinuation extends c_2 {
    public Object L$0;

    public Object L$1;

    public Object L$2;

    public Object L$3;

    public int label;

    public Object result;

    public final DatingPaymentRemoteDataSource this$0;

    public AppendProductDetailsContinuation(final DatingPaymentRemoteDataSource $receiver, final d_2<? super AppendProductDetailsContinuation> completion) {
        super((d_2)completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // OR-ing in the top bit leaves the lower bits of label as they were.
        this.label |= 0x80000000;
        return DatingPaymentRemoteDataSource._access$appendProductDetails(this.this$0, null, (d_2)this);
    }
}
