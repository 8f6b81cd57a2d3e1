package internal;

import reflect.KDeclarationContainer;

/**
 * A declaration container backed by a Java class, returned by getJClass().
 */
public interface ClassContainer extends KDeclarationContainer {
    Class<?> getJClass();
}
