package app.cysanix

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope

suspend fun CancelableChannelFlowCoroutine(
    collector: ProducerScope<Any>,
    controller: Job,
    block: suspend (collector: ProducerScope<Any>) -> Unit,
) {
    // close the producer once the controlling job completes
    controller.invokeOnCompletion {
        collector.close()
    }

    block(collector)
}
