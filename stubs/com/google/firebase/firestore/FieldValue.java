// Stand-in for Firebase Firestore written for this app: field transforms used in set/update.
package com.google.firebase.firestore;

public final class FieldValue {

    /** The amount to add to the stored number. */
    private final double increment;

    private FieldValue(double increment) {
        this.increment = increment;
    }

    public static FieldValue increment(double l) {
        return new FieldValue(l);
    }

    /** The value a field gets when this transform is applied to its current value (a missing or
     *  non-number value counts as 0). */
    Object applyTo(Object current) {
        return (current instanceof Number ? ((Number) current).doubleValue() : 0) + increment;
    }
}
