/*
 * Actor whose type is always "user", carrying the given user id.
 */
package app.model;

public final class UserActor extends Actor {
    public UserActor(String userId){
        super("user", userId, null);
    }
}
