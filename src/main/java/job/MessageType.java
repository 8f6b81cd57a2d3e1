/*
 * Message kinds with integer codes 0, 1 and 4; getValue returns the code, not the ordinal, so
 * Question gives 4, not 2.
 */
package job;

public enum MessageType {
    Text(0),
    Image(1),
    Question(4)
    ;

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
