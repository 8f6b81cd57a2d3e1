/*
 * Plain constants with no fields or methods; most names match enums in this package.
 */
package app.notify;

public enum InfoCategory {
    AcademicDegree,
    BloodType,
    Drinking,
    EatingHabit,
    Fitness,
    OffDay,
    Pet,
    Relation,
    Smoking
}
