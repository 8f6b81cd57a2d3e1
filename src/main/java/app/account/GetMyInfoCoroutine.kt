/*
 * Pushes each value from the repository's user-info flow into userInfoLiveData.
 */
package app.account

suspend fun AccountViewModel.GetMyInfoCoroutine() {
    repository.getMyUserInfo().collect {
        userInfoLiveData.value = it
    }
}
