/*
 * Holds a reference to the Kotlin Metadata annotation class and one shared lock object.
 */
package metadata;

import kotlin.Metadata;

public final class MetadataRefs {

  public static final Class<Metadata> metadataClass = Metadata.class;

  public static final Object lock = new Object();

}
