/*
 * After an initial delay, pushes the remaining time to updateCountdownText once per interval until
 * the scope is cancelled, refreshing chats once the period has elapsed.
 */
package chat.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.runCountDown(
    periodMillis: Long,
    intervalMillis: Long,
    delayMillis: Long,
    viewModel: DatingChatListFragment,
    messageLoadStates: List<Any>
) {
    delay(delayMillis)
    var ticks = 0L
    var remaining = periodMillis

    // A zero or negative interval would never advance ticks, so the text is shown once instead.
    if (intervalMillis <= 0) {
        DatingChatListFragment.updateCountdownText(viewModel, messageLoadStates, remaining)
        return
    }

    while (isActive) {
        // With period 3000 and interval 1000, this first fires on the fourth pass, when remaining
        // is 0.
        if (ticks >= periodMillis) {
            viewModel.cancelCountdown()
            viewModel.refreshChats()
        }
        DatingChatListFragment.updateCountdownText(viewModel, messageLoadStates, remaining)
        delay(intervalMillis)
        ticks += intervalMillis
        remaining = periodMillis - ticks
    }
}
