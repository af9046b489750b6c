package com.synelor.emdad

import ApiServer
import java.nio.file.Paths

/** The API stand-in from stubs/, started once per test JVM on a free port; the app's Api is pointed at it. */
object TestServer {
    val server: ApiServer by lazy {
        ApiServer.start(0, Paths.get("stubs/config.properties")).also {
            System.setProperty("emdad.api", "http://127.0.0.1:${it.port()}/api/")
        }
    }

    /** Points the app's Api at the stand-in (starting it if needed) and returns the stand-in. */
    fun up(): ApiServer = server.also { System.setProperty("emdad.api", "http://127.0.0.1:${it.port()}/api/") }

    /** Points the app's Api at a closed port of this machine: every call fails to connect. */
    fun down() = System.setProperty("emdad.api", "http://127.0.0.1:1/api/")
}
