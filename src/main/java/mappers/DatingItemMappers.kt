package mappers

import dating2.DatingUserInfo

/** My profile as the one card of the preview stack; no profile gives no card. */
fun DatingUserInfo?.datingItem(): List<DatingUserInfo> = listOfNotNull(this)
