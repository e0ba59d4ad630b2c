/*
 * Transit kinds, each mapped to a fixed transitId: 1, 2, 3.
 */
package lv.app1188.app.a1188.app.server.requests

enum class TransitType(val transitId: Int) {
    TRAIN(1),
    BUS(2),
    BOTH(3),
}
