/*
 * Copies each result of the repository's logout flow into logoutLiveData.
 */
package app.account

suspend fun AccountViewModel.LogoutCoroutine() {
    repository.logout().collect {
        logoutLiveData.value = it
    }
}
