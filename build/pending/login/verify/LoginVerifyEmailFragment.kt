package login.verify

import app.ui.base.BaseBindingFragment
import com.obtefen.spacexl.databinding.FragmentLoginVerifyEmailBinding

/**
 * Build-only scaffold (start): LoginActivity's company email page until the real
 * src/main/java/login/verify/LoginVerifyEmailFragment.kt compiles (it waits on onboard's
 * app.dating.ui.DatingCharacterListDialog). Delete this file when that one comes in.
 */
class LoginVerifyEmailFragment : BaseBindingFragment<FragmentLoginVerifyEmailBinding>()
