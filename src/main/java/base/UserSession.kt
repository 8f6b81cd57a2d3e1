package base

import com.obtefen.desla.mvvm.model.data.MyDatingUserProfile
import userdetail.UserDetailEntity

/**
 * The signed-in session the host screens share for the life of the process: the host account's
 * detail and the dating login result.
 */
object UserSession {
    /**
     * Plain fields kept in memory for the life of the process.
     */
    private var userDetail: UserDetailEntity? = null
    private var loginResultData: MyDatingUserProfile? = null

    fun setUserDetail(detail: UserDetailEntity?) {
        userDetail = detail
    }

    fun getUserDetail(): UserDetailEntity? = userDetail

    /**
     * Takes only a non-null value; clear() is the one way back to null.
     */
    fun setLoginResultData(data: MyDatingUserProfile) {
        loginResultData = data
    }

    fun getLoginResultData(): MyDatingUserProfile? = loginResultData

    /** Nobody is signed in any more (the stored account was cleared). */
    fun clear() {
        userDetail = null
        loginResultData = null
    }
}
