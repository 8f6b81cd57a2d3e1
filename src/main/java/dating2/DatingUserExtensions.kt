package dating2

import com.yuyakaido.android.cardstackview.Direction

/** The swipe directions this user's card allows (those its action sets), in Left, Top, Right, Bottom order. */
fun DatingUserInfo.getActionDirections(): List<Direction> = DatingUserUtilsKt.getActionDirections(this)

/** The first photo of this user, or null without photos. */
fun DatingUserInfo.getFirstPhoto(): String? = DatingUserUtilsKt.getFirstPhoto(this)

/** Whether a card with these directions can be dragged sideways. */
fun canScrollHorizontally(directions: List<Direction>): Boolean =
    directions.any { it == Direction.Left || it == Direction.Right }

/** Whether a card with these directions can be dragged up or down. */
fun canScrollVertically(directions: List<Direction>): Boolean =
    directions.any { it == Direction.Top || it == Direction.Bottom }
