/*
 * Derives display values from a DatingUserInfo: swipe directions from its action slots, age and
 * zodiac sign from the birthday, an online status from the last login, distance text, photo order
 * and a completion percentage over seven lifestyle fields. Every zone lookup goes through the one
 * zone fixed when the class loads, so birth dates and ages share one calendar. getBirthDate turns
 * the birthday's epoch seconds into a midnight date, and both getAge and getZodiacSign build on
 * it. getFirstPhoto depends on getAllMedias putting the main photo first.
 */
package dating2;

import android.content.Context;

import com.obtefen.desla.mvvm.model.data.DatingUserProfile;
import com.obtefen.spacexl.R;

import util.StringFormats;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import job.JobTitle;
import com.yuyakaido.android.cardstackview.Direction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class DatingUserUtilsKt {
    /**
     * Set once in the static block. ZoneId.of throws for an unknown ID, which would make the whole
     * class fail to load.
     */
    private static final ZoneId zoneId;

    static {
        ZoneId of = ZoneId.of("Asia/Taipei");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"Asia/Taipei\")");
        zoneId = of;
    }

    /**
     * Adds a direction for each non-null action slot, always in the order Left, Top, Right,
     * Bottom; with only the right and left slots set the result is [Left, Right]. getAction() must
     * be non-null, otherwise the first call on it throws.
     */
    public static final List<Direction> getActionDirections(DatingUserInfo datingUserInfo) {
        Intrinsics.checkNotNullParameter(datingUserInfo, "<this>");
        List<Direction> arrayList = new ArrayList<>();
        if (datingUserInfo.getAction().getLeft() != null) {
            arrayList.add(Direction.Left);
        }
        if (datingUserInfo.getAction().getTop() != null) {
            arrayList.add(Direction.Top);
        }
        if (datingUserInfo.getAction().getRight() != null) {
            arrayList.add(Direction.Right);
        }
        if (datingUserInfo.getAction().getBottom() != null) {
            arrayList.add(Direction.Bottom);
        }
        return arrayList;
    }

    /**
     * Counts whole years from the birth date's midnight to now in the same zone, so the age goes
     * up on the birthday itself; the day before the anniversary still gives one year fewer.
     */
    public static final String getAge(DatingUserInfo datingUserInfo, Context context) {
        Intrinsics.checkNotNullParameter(datingUserInfo, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(R.string.dating_user_age, Long.valueOf(ChronoUnit.YEARS.between(getBirthDate(datingUserInfo), ZonedDateTime.now(getZoneId()))));
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.dating_user_age, age)");
        return string;
    }

    /**
     * Orders the gallery as work, daily and hobby photo, then medias, then moves the main photo to
     * index 0. Duplicates are kept and remove drops only the first equal entry: work=A,
     * daily=null, hobby=B, medias=[C,B], main=B gives [A,B,C,B], then [A,C,B], then [B,A,C,B].
     */
    public static final List<String> getAllMedias(DatingUserInfo datingUserInfo) {
        Intrinsics.checkNotNullParameter(datingUserInfo, "<this>");
        List<String> arrayList = new ArrayList<>();
        String workPhoto = datingUserInfo.getWorkPhoto();
        if (workPhoto != null) {
            arrayList.add(workPhoto);
        }
        String dailyPhoto = datingUserInfo.getDailyPhoto();
        if (dailyPhoto != null) {
            arrayList.add(dailyPhoto);
        }
        String hobbyPhoto = datingUserInfo.getHobbyPhoto();
        if (hobbyPhoto != null) {
            arrayList.add(hobbyPhoto);
        }
        List<String> medias = datingUserInfo.getMedias();
        // A null medias list counts as empty, so addAll never receives null.
        if (medias == null) {
            medias = (List) EmptyList.INSTANCE;
        }
        arrayList.addAll(medias);
        // the main photo is moved to the front
        TypeIntrinsics.asMutableCollection(arrayList).remove(datingUserInfo.getMainPhoto());
        String mainPhoto = datingUserInfo.getMainPhoto();
        if (mainPhoto != null) {
            arrayList.add(0, mainPhoto);
        }
        return arrayList;
    }

    /**
     * Cuts the birthday down to midnight of its calendar day in the fixed zone, dropping the time
     * of day.
     */
    public static final ZonedDateTime getBirthDate(DatingUserInfo datingUserInfo) {
        Intrinsics.checkNotNullParameter(datingUserInfo, "<this>");
        ZoneId zone = getZoneId();
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone(zone));
        // the birthday is given in epoch seconds
        instance.setTimeInMillis(datingUserInfo.getBirthday() * ((long) 1000));
        // Calendar field 1 is YEAR, 2 is the zero-based MONTH (hence the +1) and 5 is
        // DAY_OF_MONTH.
        ZonedDateTime of = ZonedDateTime.of(instance.get(1), instance.get(2) + 1, instance.get(5), 0, 0, 0, 0, zone);
        Intrinsics.checkNotNullExpressionValue(of, "of(calendar.get(Calendar\u2026NTH), 0, 0, 0, 0, zoneId)");
        return of;
    }

    /**
     * Returns null when the distance is unknown. Values up to 2000 use the metre string with the
     * raw number. Larger values are divided by 1000 and shown in km with one decimal, or as the
     * bands 200+, 300+ and 500+. For example, 2000 stays 2000 m, 2500 gives 2.5 and exactly 300000
     * gives 200+, because each comparison is strict.
     */
    public static final String getDisplayDistance(DatingUserInfo datingUserInfo, Context context) {
        String string;
        Intrinsics.checkNotNullParameter(datingUserInfo, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Long distance = datingUserInfo.getDistance();
        if (distance == null) {
            return null;
        }
        long longValue = distance.longValue();
        if (longValue > ((long) 2000)) {
            float f = ((float) longValue) / 1000.0f;
            if (f > 500.0f) {
                string = context.getString(R.string.dating_profile_info_distance_km, "500+");
            } else if (f > 300.0f) {
                string = context.getString(R.string.dating_profile_info_distance_km, "300+");
            } else if (f > 200.0f) {
                string = context.getString(R.string.dating_profile_info_distance_km, "200+");
            } else {
                string = context.getString(R.string.dating_profile_info_distance_km, StringFormats.format(new Object[]{Float.valueOf(f)}, 1, "%.1f", "format(format, *args)"));
            }
        } else {
            string = context.getString(R.string.dating_profile_info_distance_m, Long.valueOf(longValue));
        }
        return string;
    }

    /**
     * Because of getAllMedias' order, this is the main photo when one is set, otherwise the first
     * non-null of work, daily and hobby photo, then the first media. It is null only when all of
     * these are empty.
     */
    public static final String getFirstPhoto(DatingUserInfo datingUserInfo) {
        Intrinsics.checkNotNullParameter(datingUserInfo, "<this>");
        return CollectionsKt.firstOrNull(getAllMedias(datingUserInfo));
    }

    /**
     * A set character wins over the job: its simple name is returned. Otherwise the job's display
     * name is used, or null when neither is set.
     */
    public static final String getJobType(DatingUserInfo datingUserInfo, Context context) {
        Intrinsics.checkNotNullParameter(datingUserInfo, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        if (datingUserInfo.getCharacter() != null) {
            com.torletia.base.mvvm.model.data.rate.Character character = datingUserInfo.getCharacter();
            Intrinsics.checkNotNull(character);
            return character.getNameSimple();
        } else if (datingUserInfo.getJob() != null) {
            JobTitle job = datingUserInfo.getJob();
            Intrinsics.checkNotNull(job);
            return job.getDisplayName(context);
        } else {
            return null;
        }
    }

    /**
     * Turns the number of set lifestyle fields into a whole percent, truncated by integer
     * division: 3 of 7 gives 300 / 7 = 42. The list always holds seven entries, nulls included, so
     * the divisor is never zero.
     */
    public static final int getPersonalInfoPercentage(DatingUserInfo datingUserInfo) {
        Intrinsics.checkNotNullParameter(datingUserInfo, "<this>");
        List arrayList = new ArrayList();
        arrayList.add(datingUserInfo.getPet());
        arrayList.add(datingUserInfo.getWorkout());
        arrayList.add(datingUserInfo.getSmoke());
        arrayList.add(datingUserInfo.getDrink());
        arrayList.add(datingUserInfo.getHoliday());
        arrayList.add(datingUserInfo.getFoodie());
        arrayList.add(datingUserInfo.getBloodType());
        return (CollectionsKt.filterNotNull(arrayList).size() * 100) / arrayList.size();
    }

    /**
     * Turns the time since the last login into whole hours, truncated. Up to 24 hours is Online,
     * 25 to 168 is Active and more is Inactive; 30 hours gives Active and 200 gives Inactive. A
     * login time in the future makes the hour count negative, which also counts as Online.
     */
    public static final UserStatus getUserStatus(DatingUserInfo datingUserInfo) {
        Intrinsics.checkNotNullParameter(datingUserInfo, "<this>");
        // A Calendar's millisecond value does not depend on its time zone, so this is simply the
        // current epoch seconds.
        long timeInMillis = Calendar.getInstance(TimeZone.getTimeZone(getZoneId())).getTimeInMillis() / ((long) 1000);
        // hours since the last login
        long loginedAt = (timeInMillis - datingUserInfo.getLoginedAt()) / ((long) 3600);
        return loginedAt <= ((long) 24) ? UserStatus.Online : (24 > loginedAt || loginedAt > ((long) 168)) ? UserStatus.Inactive : UserStatus.Active;
    }

    /**
     * Reads month and day from getBirthDate in the fixed zone and compares the day with each
     * month's cutoff; a day below the cutoff keeps the earlier sign. February days before the 19th
     * and January days from the 20th break out of the switch to the shared Aquarius return at the
     * end.
     */
    public static final ZodiacSign getZodiacSign(DatingUserInfo datingUserInfo) {
        Intrinsics.checkNotNullParameter(datingUserInfo, "<this>");
        ZonedDateTime birthDate = getBirthDate(datingUserInfo);
        int monthValue = birthDate.getMonthValue();
        int dayOfMonth = birthDate.getDayOfMonth();
        switch (monthValue) {
            case 2:
                if (dayOfMonth < 19) {
                    break;
                }
                return ZodiacSign.Pisces;
            case 3:
                if (dayOfMonth < 21) {
                    return ZodiacSign.Pisces;
                }
                return ZodiacSign.Aries;
            case 4:
                if (dayOfMonth < 21) {
                    return ZodiacSign.Aries;
                }
                return ZodiacSign.Taurus;
            case 5:
                if (dayOfMonth < 21) {
                    return ZodiacSign.Taurus;
                }
                return ZodiacSign.Gemini;
            case 6:
                if (dayOfMonth < 22) {
                    return ZodiacSign.Gemini;
                }
                return ZodiacSign.Cancer;
            case 7:
                if (dayOfMonth < 23) {
                    return ZodiacSign.Cancer;
                }
                return ZodiacSign.Leo;
            case 8:
                if (dayOfMonth < 23) {
                    return ZodiacSign.Leo;
                }
                return ZodiacSign.Virgo;
            case 9:
                if (dayOfMonth < 23) {
                    return ZodiacSign.Virgo;
                }
                return ZodiacSign.Libra;
            case 10:
                if (dayOfMonth < 23) {
                    return ZodiacSign.Libra;
                }
                return ZodiacSign.Scorpio;
            case 11:
                if (dayOfMonth < 22) {
                    return ZodiacSign.Scorpio;
                }
                return ZodiacSign.Sagittarius;
            case 12:
                if (dayOfMonth < 22) {
                    return ZodiacSign.Sagittarius;
                }
                return ZodiacSign.Capricorn;
            case 1:
                if (dayOfMonth < 20) {
                    return ZodiacSign.Capricorn;
                }
                break;
            default:
                return ZodiacSign.Sagittarius;
        }
        return ZodiacSign.Aquarius;
    }

    /**
     * The one zone used by getBirthDate, getAge and getUserStatus.
     */
    public static final ZoneId getZoneId() {
        return zoneId;
    }

    /**
     * Checks the same seven fields that getPersonalInfoPercentage counts, so this is true exactly
     * when that percentage is above zero.
     */
    public static final boolean hasPersonalInfo(DatingUserInfo datingUserInfo) {
        Intrinsics.checkNotNullParameter(datingUserInfo, "<this>");
        return datingUserInfo.getPet() != null || datingUserInfo.getWorkout() != null || datingUserInfo.getSmoke() != null || datingUserInfo.getDrink() != null || datingUserInfo.getHoliday() != null || datingUserInfo.getFoodie() != null || datingUserInfo.getBloodType() != null;
    }

    /**
     * Passes every getter's value to the DatingUserProfile constructor by position. The order must
     * match its parameters: neighbouring arguments such as the three photo strings and the three
     * tag or media lists share a type, so a swap would still compile.
     */
    public static final DatingUserProfile toDatingUserProfile(DatingUserInfo datingUserInfo) {
        Intrinsics.checkNotNullParameter(datingUserInfo, "<this>");
        return new DatingUserProfile(datingUserInfo.getUserId(), datingUserInfo.getName(), datingUserInfo.getGender(), datingUserInfo.getBirthday(), datingUserInfo.getSelfTags(), datingUserInfo.getIdealTags(), datingUserInfo.getMedias(), datingUserInfo.getIntro(), datingUserInfo.getJob(), datingUserInfo.getAction(), datingUserInfo.getCardFrame(), datingUserInfo.getMainPhoto(), datingUserInfo.getWorkPhoto(), datingUserInfo.getDailyPhoto(), datingUserInfo.getHobbyPhoto(), datingUserInfo.getLoginedAt(), datingUserInfo.getDistance(), datingUserInfo.getFindRelation(), datingUserInfo.getPet(), datingUserInfo.getWorkout(), datingUserInfo.getSmoke(), datingUserInfo.getDrink(), datingUserInfo.getHoliday(), datingUserInfo.getFoodie(), datingUserInfo.getBloodType(), datingUserInfo.getCharacter(), datingUserInfo.isVip());
    }
}
