/*
 * Maps transport type strings from GraphQL to constants, with $UNKNOWN as the fallback for server
 * values not listed here.
 */
package lv.app1188.app.a1188.type;

public enum TransportTransportTypeEnum {
    BUS("BUS"), RAILWAY("RAILWAY"), CITYBUS("CITYBUS"), TRAM("TRAM"), TROLLEYBUS("TROLLEYBUS"),
    /**
     * Constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    TransportTransportTypeEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Compares the raw string against each constant in declaration order; null or unmatched input
     * yields $UNKNOWN, so callers never get an exception or null.
     */
    public static TransportTransportTypeEnum safeValueOf(String rawValue) {
        for (TransportTransportTypeEnum enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
