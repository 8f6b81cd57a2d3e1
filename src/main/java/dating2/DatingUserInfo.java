/*
 * Describes a dating candidate's profile through getters: identity, photos, lifestyle attributes,
 * tags and the swipe actions on the card. The functions in DatingUserUtilsKt read these getters to
 * work out age, zodiac sign, status, distance text and photo order.
 */
package dating2;

import com.obtefen.desla.mvvm.model.data.DatingActionData;

import java.util.List;

import app.model.Gender;
import app.notify.BloodType;
import app.notify.Drinking;
import app.notify.EatingHabit;
import app.notify.Fitness;
import app.notify.OffDay;
import app.notify.Pet;
import app.notify.Relation;
import app.notify.Smoke;
import job.JobTitle;

public interface DatingUserInfo {
    DatingActionData getAction();

    long getBirthday();

    BloodType getBloodType();

    String getCardFrame();

    com.torletia.base.mvvm.model.data.rate.Character getCharacter();

    String getDailyPhoto();

    Long getDistance();

    Drinking getDrink();

    Relation getFindRelation();

    EatingHabit getFoodie();

    Gender getGender();

    String getHobbyPhoto();

    OffDay getHoliday();

    List<String> getIdealTags();

    String getIntro();

    JobTitle getJob();

    /**
     * getUserStatus subtracts this from the current epoch seconds and divides by 3600, so it is
     * read as epoch seconds.
     */
    long getLoginedAt();

    String getMainPhoto();

    List<String> getMedias();

    String getName();

    Pet getPet();

    List<String> getSelfTags();

    Smoke getSmoke();

    String getUserId();

    String getWorkPhoto();

    Fitness getWorkout();

    Boolean isVip();
}
