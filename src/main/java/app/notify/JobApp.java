/*
 * Binds each job app to a package name, an app id, a job label and an initialGetCards flag, all
 * fixed in the constructor and exposed through plain getters. Only MediTalk has the flag set to
 * true.
 */
package app.notify;

public enum JobApp {
    MediTalk("com.obtefen.spacexl", "<APP_ID_1>", "engineer", true),
    Nstation("com.obtefen.gale", "<APP_ID_2>", "nurse", false),
    Police("com.obtefen.police", "<APP_ID_3>", "police", false),
    Phar("com.obtefen.phar", "<APP_ID_4>", "pharmacist", false),
    Apen("com.obtefen.apen", "<APP_ID_5>", "doctor", false);

    private final String appId;
    private final boolean initialGetCards;
    private final String job;
    private final String packageName;

    JobApp(String str, String str2, String str3, boolean z) {
        this.packageName = str;
        this.appId = str2;
        this.job = str3;
        this.initialGetCards = z;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final boolean getInitialGetCards() {
        return this.initialGetCards;
    }

    public final String getJob() {
        return this.job;
    }

    public final String getPackageName() {
        return this.packageName;
    }
}
