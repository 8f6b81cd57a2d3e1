package app.core.click

/**
 * How clicks arriving within the delay of clickDebounced are paced: DEBOUNCE runs the action once
 * the clicks have stopped for the delay, THROTTLE_FIRST runs it on the first click and ignores the
 * clicks that follow within the delay.
 */
enum class StreamType {
    /**
     * The order matters: applyOnClick maps 1 to DEBOUNCE and 2 to THROTTLE_FIRST.
     */
    DEBOUNCE,
    THROTTLE_FIRST
}
