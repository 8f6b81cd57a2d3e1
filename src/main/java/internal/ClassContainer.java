/*
 * A Kotlin declaration container that can also give the Java class it stands for.
 */
package internal;

import kotlin.reflect.KDeclarationContainer;

public interface ClassContainer extends KDeclarationContainer {
    Class<?> getJClass();
}
