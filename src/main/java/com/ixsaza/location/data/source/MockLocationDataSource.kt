/*
 * Wraps MockLocationDao. Reads come back as the DAO's LiveData, and every write runs as a suspend
 * call on ioDispatcher, which is Dispatchers.IO unless another dispatcher is passed in. Insert and
 * update report success as a Boolean, while both deletes and clearChecked let DAO exceptions reach
 * the caller.
 */
package com.ixsaza.location.data.source

import androidx.lifecycle.LiveData
import com.ixsaza.location.data.entity.MockLocation
import com.ixsaza.location.data.dao.MockLocationDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MockLocationDataSource(
    private val dao: MockLocationDao,
private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {
    fun getLocations(userId: String): LiveData<List<MockLocation>> {
        return dao.queryAll(userId)
    }

    suspend fun delete(userId: String) {
        withContext(ioDispatcher) {
            dao.delete(userId)
        }
    }

    /**
     * Any exception from the DAO is caught and returned as false, so callers must check the result
     * instead of catching errors.
     */
    suspend fun insert(location: MockLocation): Boolean {
        return withContext(ioDispatcher) {
            return@withContext try {
                dao.insert(location)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    suspend fun update(location: MockLocation): Boolean {
        return withContext(ioDispatcher) {
            return@withContext try {
                dao.update(location)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    suspend fun delete(location: MockLocation) {
        withContext(ioDispatcher) {
            dao.delete(location)
        }
    }

    suspend fun clearChecked(userId: String) {
        withContext(ioDispatcher) {
            dao.clearChecked(userId)
        }
    }
}
