package app.upload

/** A file stored by the upload call, named as the client sent it; later requests refer to it by this name. */
data class UploadResult(val fileName: String)
