package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

class ChannelActor(
    context: CoroutineContext, block:suspend Supplier2.() -> Unit
) : BaseCoroutine<Unit>(context, false) {

    /**
     * Created but not started: block runs only when onStart starts it.
     */
    private val channelContinuation = block.createCoroutineUnintercepted(receiver = this, completion = this)

    override fun onStart() {
        channelContinuation.startWithCompletion(this)
    }
}
