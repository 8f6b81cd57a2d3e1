// Build scaffold, not app code: chat/ui/DatingChatListFragment.kt opens MyDatingUsersActivity (the
// liked-me cell), whose real file (helper match's) is still on left-out.txt. This class stands in
// for the type only; it is deleted when src/main/java/com/obtefen/desla/mvvm/view/user/MyDatingUsersActivity.kt comes in.
package com.obtefen.desla.mvvm.view.user

abstract class MyDatingUsersActivity : androidx.appcompat.app.AppCompatActivity()
