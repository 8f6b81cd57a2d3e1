package network2;

public final class NetworkModules {

    public static final pm.a_2 appModule = f.b_2.O(false, NetworkModuleDefinition.INSTANCE, 1);
}
