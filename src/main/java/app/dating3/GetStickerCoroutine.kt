package app.dating3

suspend fun DatingChatStickerViewModel.getStickerCoroutine(stickerId: Int) {
    val call = chatRepository.value.getSticker(stickerId)
    // Suspends the caller until the flow completes, forwarding each emission to stickerState.
    call.collect(stickerState::set)
}
