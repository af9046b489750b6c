/*
 * Keeps the garage data as observable state loaded once from GarageStore, and sends each change
 * through update, which swaps in the new data and then saves it. Record and odometer edits work on
 * the current car and end in saveCar, which replaces a car with the same id or appends it, then
 * selects it. The editing, carDialog and kmDialog fields are set directly and never saved.
 */
package com.synelor.emdad.ui.garage

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import com.synelor.emdad.data.Car
import com.synelor.emdad.data.GarageData
import com.synelor.emdad.data.GarageStore
import com.synelor.emdad.data.ServiceRecord
import java.time.LocalDate

class GarageViewModel(app: Application) : AndroidViewModel(app) {

    private val store = GarageStore(app)

    var data by mutableStateOf(store.load())
        private set
    var editing by mutableStateOf<ServiceRecord?>(null)
    var carDialog by mutableStateOf<Car?>(null)
    var kmDialog by mutableStateOf(false)

    /**
     * Falls back to the first car when selectedId matches none, and is null only when there are no
     * cars.
     */
    val car: Car? get() = data.cars.firstOrNull { it.id == data.selectedId }
        ?: data.cars.firstOrNull()

    private fun update(transform: (GarageData) -> GarageData) {
        data = transform(data)
        store.save(data)
    }

    fun select(id: String) = update { it.copy(selectedId = id) }

    fun saveCar(car: Car) = update { d ->
        val cars = if (d.cars.any { it.id == car.id }) d.cars.map { if (it.id == car.id) car else it }
        else d.cars + car
        d.copy(cars = cars, selectedId = car.id)
    }

    fun deleteCar(id: String) = update { d ->
        val cars = d.cars.filterNot { it.id == id }
        // Selection moves to the first remaining car, or to null once the list is empty.
        d.copy(cars = cars, selectedId = cars.firstOrNull()?.id)
    }

    fun saveRecord(record: ServiceRecord) {
        val c = car ?: return
        val recs = if (c.records.any { it.id == record.id }) c.records.map { if (it.id == record.id) record else it }
        else c.records + record
        // Keep the odometer at the most recent known reading.
        val km = maxOf(c.km, record.km)
        // Example: a car at 12000 with a record at 11500 keeps 12000 and the old kmDay; a 13000
        // record sets km and stamps today.
        saveCar(c.copy(records = recs, km = km, kmDay = if (km != c.km) LocalDate.now().toEpochDay() else c.kmDay))
    }

    /** Updates the current odometer and stamps it with today's date. */
    fun setKm(km: Int) {
        val c = car ?: return
        saveCar(c.copy(km = km, kmDay = LocalDate.now().toEpochDay()))
    }

    fun deleteRecord(id: String) {
        val c = car ?: return
        saveCar(c.copy(records = c.records.filterNot { it.id == id }))
    }
}
