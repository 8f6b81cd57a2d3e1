package screen

import android.app.Activity
import navigation.ChatUtils

/** Colours this screen's status and navigation bars; a light bar gets dark icons. */
fun Activity.setStatusBarColors(
    statusBarColor: Int,
    lightStatusBar: Boolean,
    navigationBarColor: Int,
    lightNavigationBar: Boolean,
) = ChatUtils.setSystemBarColors(this, statusBarColor, lightStatusBar, navigationBarColor, lightNavigationBar)

/** Closes this screen with no exit animation. */
fun Activity.finishScreen() = ChatUtils.closeActivity(this)
