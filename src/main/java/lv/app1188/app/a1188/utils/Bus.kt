/*
 * Provides an app-wide event bus. send pushes any object onto one shared subject, and observe
 * returns a stream filtered by type. The Disposables from those streams are grouped per subscriber
 * object through register, so unregister can dispose them all at once.
 */
package lv.app1188.app.a1188.utils

import android.util.Log
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

object Bus {

    private val TAG= Bus::class.java.simpleName

    /**
     * Serialized so that send can be called from several threads. As a PublishSubject it replays
     * nothing, so observers only see events sent after they subscribe.
     */
    val bus: Subject<Any?> = PublishSubject.create<Any?>().toSerialized()

    private val subscriptionsMap:HashMap<Any, CompositeDisposable> by lazy {
        HashMap<Any, CompositeDisposable>()
    }

    fun send(event: Any) {
        bus.onNext(event)
    }

    /**
     * The reified T lets ofType filter by runtime class. Because of erasure, a generic type such
     * as List<String> matches any List.
     */
    inline fun <reified T : Any?>  observe(): Observable<T> {
        return bus.ofType(T::class.java)
    }

    fun unregister(subscriber: Any) {
        // Clearing the container disposes every subscription for this subscriber. An unknown
        // subscriber is only logged.
        val subscription = subscriptionsMap[subscriber]
        if (subscription == null) {
            Log.w(TAG, "Trying to unregister subscriber that wasn't registered")
        } else {
            subscription.clear()
            subscriptionsMap.remove(subscriber)
        }
    }

    internal fun register(subscriber: Any, subscription: Disposable) {
        // Each subscriber gets its own container so unregistering one doesn't dispose the others
        val disposables = subscriptionsMap[subscriber] ?: CompositeDisposable()
        disposables.add(subscription)
        subscriptionsMap[subscriber] = disposables
    }

}
