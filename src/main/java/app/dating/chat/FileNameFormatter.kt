package app.dating.chat

/** The name an upload is stored under: a random id and the local file's name, so two uploads never share a name. */
object FileNameFormatter {
    /**
     * For example, "ab12" and "photo.jpg" give "ab12_photo.jpg".
     */
    fun format(uuid: String, fileName: String): String = "${uuid}_$fileName"
}
