package lv.app1188.app.a1188

import org.robolectric.shadows.ShadowLooper
import stubserver.ReplacementServer

/** Starts the replacement server once per JVM and points the app's two base URLs at it. */
fun startReplacementServer() {
    if (System.getProperty("lv.app1188.rest.url") != null) return
    val port = ReplacementServer.start(Integer.getInteger("server.port", 0)).address.port
    System.setProperty("lv.app1188.rest.url", "http://127.0.0.1:$port/v3/")
    System.setProperty("lv.app1188.graphql.url", "http://127.0.0.1:$port/v4/graphql")
}

/** Runs the main looper until the condition holds: answers arrive on other threads. */
fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    ShadowLooper.idleMainLooper()
}
