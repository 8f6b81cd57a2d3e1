// Build scaffold, not app code: core/ui/CoreActivity.kt names DatingChatroomActivity (`this is
// DatingChatroomActivity`), whose real file is still on left-out.txt with the chat screens. This
// abstract class stands in for the type only, so the base activities and the host screens compile;
// it is deleted when src/main/java/com/obtefen/desla/mvvm/view/chat/DatingChatroomActivity.kt comes in.
package com.obtefen.desla.mvvm.view.chat

abstract class DatingChatroomActivity : core.ui.CoreActivity<androidx.viewbinding.ViewBinding>()
