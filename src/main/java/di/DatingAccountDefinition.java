/*
 * Container definition that returns a new DatingUserInfoRepository on each call, built without any
 * dependency taken from the scope.
 */
package di;

import app.dating.chat.DatingUserInfoRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the local dating session store (Realm dating.realm).
 */
public final class DatingAccountDefinition extends Lambda<DatingUserInfoRepository> implements Function2<Scope, ParametersHolder, DatingUserInfoRepository> {

    /**
     * No state is held, so one instance is shared as the definition.
     */
    public static final DatingAccountDefinition INSTANCE = new DatingAccountDefinition();

    public DatingAccountDefinition() {
        // Arity 2, matching the scope and parameters passed to invoke.
        super(2);
    }

    @Override
    public DatingUserInfoRepository invoke(Scope factory, ParametersHolder it) {
        // Null arguments are rejected here before the store is created.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DatingUserInfoRepository();
    }

}
