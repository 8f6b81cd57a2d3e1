/*
 * Date-time pattern strings for month-day, hour-minute and combined month-day-time display,
 * exposed through getValue.
 */
package app.model;

public enum  DateFormat2 {

    MonthToDay("MM月dd日"),
    HourToMinute("HH:mm"),
    MonthToMinute("MM月dd日 HH:mm");

    private final String value;
    DateFormat2(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
