package app.dating.adapter

/** The own-photo grid: remove the photo at a slot, or pick one for an empty slot. */
interface MyPhotoListener {
    /**
     * position is the slot in the grid; uri is the photo shown in that slot.
     */
    fun onPhotoRemoved(position: Int, uri: String)

    fun requestStoragePermission()
}
