/*
 * A Kotlin type that can also give its Java reflection Type.
 */
package internal;

import kotlin.reflect.KType;

import java.lang.reflect.Type;

public interface JavaKType extends KType {
    Type getJavaType();
}
