package dating2

import app.model.Gender
import app.notify.BloodType
import app.notify.Drinking
import app.notify.EatingHabit
import app.notify.Fitness
import app.notify.OffDay
import app.notify.Pet
import app.notify.Relation
import app.notify.Smoke
import com.obtefen.desla.mvvm.model.data.DatingActionData
import com.torletia.base.mvvm.model.data.rate.Character
import job.JobTitle

/**
 * Kotlin form of DatingUserInfo.java (which stays on left-out.txt): the Kotlin data classes
 * override these as properties, and a Kotlin property cannot override a Java getter. Same members;
 * nullable ones may be missing, birthday and loginedAt are epoch seconds.
 */
interface DatingUserInfo {
    /**
     * Non-null, so every user has an action to read its swipe directions from.
     */
    val action: DatingActionData
    /**
     * For example, 0 is 1970-01-01T00:00Z; the profile-info tab formats it with
     * Instant.ofEpochSecond.
     */
    val birthday: Long
    val bloodType: BloodType?
    val cardFrame: String?
    val character: Character?
    val dailyPhoto: String?
    val distance: Long?
    val drink: Drinking?
    val findRelation: Relation?
    val foodie: EatingHabit?
    val gender: Gender
    val hobbyPhoto: String?
    val holiday: OffDay?
    val idealTags: List<String>?
    val intro: String?
    val job: JobTitle?
    val loginedAt: Long
    val mainPhoto: String?
    val medias: List<String>?
    val name: String
    val pet: Pet?
    val selfTags: List<String>?
    val smoke: Smoke?
    val userId: String
    val workPhoto: String?
    val workout: Fitness?
    val isVip: Boolean?
}
