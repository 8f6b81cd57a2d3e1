package app.receiver;

/**
 * Consumes state updates.
 *
 */
public interface StateConsumer<StateT> {

    /**
     * Consume the new state update
     *
     * @param state  the state
     */
    void accept(StateT state);

}
