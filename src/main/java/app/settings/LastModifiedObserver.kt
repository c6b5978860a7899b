/*
 * Sets lastModifiedUpdated to true when a fetched date is newer than the locally saved one;
 * Loading and other states are ignored, and this class never clears the flag.
 */
package app.settings

import com.galberio.mobile.android.util.Resource

import kotlinx.coroutines.flow.FlowCollector

class LastModifiedObserver(private val viewModel: NotificationListState) :
    FlowCollector<Resource<Long>> {
    override suspend fun emit(value: Resource<Long>) {
        onLastModified(value)
    }

    suspend fun onLastModified(resource: Resource<Long>) {
        when (resource) {
            is Resource.Success -> {
                val fetchedDate = resource.data
                val currentLastModifiedDate = viewModel.loadLastModifiedText()
                // The stored text must be a plain number: with fetched 200, a stored "150" sets
                // the flag, while "200" or non-numeric text leaves it unchanged.
                val currentDate = currentLastModifiedDate.toLongOrNull()
                // 抓取到的日期比本地保存的更新时，标记为已更新
                if (fetchedDate != null && currentDate != null && fetchedDate > currentDate) {
                    viewModel.lastModifiedUpdated.value = true
                }
            }
            else -> {}
        }
    }
}
