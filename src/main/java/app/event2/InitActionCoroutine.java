package app.event2;

import ci.n_2;

import mi.p_2;

import app.core.ext.ConnectionState;

@ii.e_2(c = "com.torletia.core.event.general.CoreSystemEventCenter$initAction$1", f = "CoreSystemEventCenter.kt", l = {}, m = "invokeSuspend")
public final class InitActionCoroutine extends ii.h_2 implements p_2 {
    // Holds the connection state passed to create or invoke, read back when the coroutine body
    // runs.
    public Object event;
    @Override
    public final gi.d_2<n_2> create(Object value, gi.d_2<?> completion) {
        InitActionCoroutine coroutine = new InitActionCoroutine((gi.d_2) completion);
        coroutine.event = value;
        return (gi.d_2) coroutine;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        ConnectionState state = (ConnectionState) value;
        gi.d_2 continuation = (gi.d_2) completion;
        InitActionCoroutine coroutine = new InitActionCoroutine(continuation);
        coroutine.event = state;
        n_2 unit = n_2.a;
        a5.c_2.o0(unit);
        ConnectionState event = (ConnectionState) coroutine.event;
        GeneralFlowBus.INSTANCE.publish(new InternetStatusEvent(event));
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a5.c_2.o0(result);
        ConnectionState state = (ConnectionState) this.event;
        GeneralFlowBus.INSTANCE.publish(new InternetStatusEvent(state));
        return n_2.a;
    }

    public InitActionCoroutine(gi.d_2<? super InitActionCoroutine> completion) {
        super(2, (gi.d_2) completion);
    }
}
