package com.synelor.emdad.data

import android.content.Context
import com.synelor.emdad.CrashLog
import java.io.File
import kotlinx.serialization.json.Json

/**
 * File-backed store at files/garage.json. Tolerant of corrupt/missing file.
 */
class GarageStore(context: Context) {
    private val file = File(context.filesDir, "garage.json")
    private val json = Json {
        ignoreUnknownKeys = true   // forward-compatible: tolerate unknown fields
        isLenient = true
        encodeDefaults = true
    }

    @Synchronized
    fun load(): GarageData = try {
        if (file.exists()) json.decodeFromString(GarageData.serializer(), file.readText()) else GarageData()
    } catch (e: Throwable) {
        // Keep the unreadable file aside so the next save does not overwrite the stored cars.
        CrashLog.record(e, "garage.json")
        file.renameTo(File(file.parentFile, "garage.json.bad"))
        GarageData()
    }

    @Synchronized
    fun save(data: GarageData) {
        // Write to a temp file and rename it over the real one; if the rename fails, copy its content.
        try {
            val parent = file.parentFile
            val tmp = File(parent, "garage.json.tmp")
            tmp.writeText(json.encodeToString(GarageData.serializer(), data))
            if (!tmp.renameTo(file)) {
                file.writeText(tmp.readText())
                tmp.delete()
            }
        } catch (e: Throwable) {
            // Never crash the app (e.g. storage full / read-only dir). Record it so it isn't silent.
            CrashLog.record(e)
        }
    }
}
