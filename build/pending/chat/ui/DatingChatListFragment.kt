// Build scaffold, not app code: core/ui/BaseFragment.kt names DatingChatListFragment (`this is
// DatingChatListFragment`), whose real file is still on left-out.txt with the chat list. This
// abstract class stands in for the type only, so the base fragments compile; it is deleted when
// src/main/java/chat/ui/DatingChatListFragment.kt comes in.
package chat.ui

abstract class DatingChatListFragment : androidx.fragment.app.Fragment(), app.event2.SystemEventListener
