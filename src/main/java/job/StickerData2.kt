package job

/**
 * One sticker of a pack in the chatroom's sticker panel: [url] is the image shown (the pack's
 * folder_url plus the file name), [fileName] the name sent as the message's media (the pack's
 * folder plus the file name).
 */
data class StickerData2(
    val url: String,
    val fileName: String,
)
