/*
 * Lets a subscription chain register itself with Bus under its subscriber.
 */
package lv.app1188.app.a1188.utils

import io.reactivex.disposables.Disposable

fun Disposable.registerInBus(subscriber: Any) {
    Bus.register(subscriber, this)
}
