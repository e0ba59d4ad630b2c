/*
 * Maps advice video source strings from GraphQL to constants, with $UNKNOWN absorbing values the
 * client does not recognise.
 */
package lv.app1188.app.a1188.type;

public enum AdviceVideoSourceEnum {
    YOUTUBE("YOUTUBE"), TVPLAY("TVPLAY"), XTV("XTV"),
    /**
     * Constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    AdviceVideoSourceEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Linear scan over all constants by raw string; null or any unlisted value returns $UNKNOWN
     * instead of throwing like valueOf.
     */
    public static AdviceVideoSourceEnum safeValueOf(String rawValue) {
        for (AdviceVideoSourceEnum enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
