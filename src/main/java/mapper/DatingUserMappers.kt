package mapper

import com.obtefen.desla.mvvm.model.data.DatingUser

/** This user as a one-card batch, for the swipe card dialog. */
fun DatingUser.toDatingUserList(): List<DatingUser> = listOf(this)
