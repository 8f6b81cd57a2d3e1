package viewmodel

/** DatingPhotoView names the photo pickers' view model from this package. */
typealias DatingPhotoViewModel = dating.DatingPhotoViewModel
