package model

/**
 * Kotlin form of Timestamped.java (which stays on left-out.txt): the Kotlin data classes override
 * it with a property, which a Java getter cannot take. Creation time; the unit is set by each
 * implementation.
 */
interface Timestamped {
    /**
     * Compare values only between implementations that use the same unit.
     */
    val createdAt: Long
}
