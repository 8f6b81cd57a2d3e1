/*
 * Fetches a sticker by id through chatRepository's current value and fills stickerState.
 */
package app.dating3

import chat.DatingChatStickerViewModel

suspend fun DatingChatStickerViewModel.getStickerCoroutine(stickerId: Int) {
    val call = chatRepository.value.getSticker(stickerId)
    call.collect(stickerState::setValue)
}
