package enums;

/**
 * Enums that the shrinker turned into int codes: the codes of an n-constant enum are 1 to n, in
 * declaration order.
 */
public final class IntEnums {
    private IntEnums() {
    }

    /** The codes 1 to count, in order: the values() of such an enum. */
    public static int[] values(int count) {
        // A count of 0 gives an empty array; a negative count throws NegativeArraySizeException.
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
