/*
 * Lets model types expose their creation time as a long.
 */
package model;

public interface Timestamped {

    long getCreatedAt();

}
