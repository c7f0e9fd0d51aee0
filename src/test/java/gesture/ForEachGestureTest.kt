/*
 * Checks that forEachGesture runs its block once per gesture, and only after every pointer of the
 * previous gesture has lifted. ScriptedPointerInput serves a fixed list of events from
 * awaitPointerEvent. When the list runs out, it cancels the job that launched the gesture loop,
 * which is how the test ends.
 */
package gesture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Stand-in for Compose's pointer input: hands out scripted events, then cancels the gesture loop. */
private class ScriptedPointerInput(events: List<PointerEvent>) : PointerInputScope, AwaitPointerEventScope {
    private val queue = ArrayDeque(events)
    override var currentEvent = PointerEvent(emptyList())
    override val size = IntSize(100, 100)
    override val extendedTouchPadding = Size.Zero
    /**
     * Throws if it is ever read.
     */
    override val viewConfiguration: ViewConfiguration get() = error("unused")
    override val density = 1f
    override val fontScale = 1f

    private var job: Job? = null

    // Like Compose, the block runs as a restricted coroutine of its own with an empty context.
    override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R {
        // Captured here because awaitPointerEvent runs under EmptyCoroutineContext and cannot
        // reach this Job by itself.
        job = coroutineContext[Job]
        // This call stays suspended until the block's own coroutine completes, then resumes with
        // its result or exception.
        return suspendCoroutine { block.startCoroutine(this, Continuation(EmptyCoroutineContext, it::resumeWith)) }
    }

    override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent {
        // When the events run out, the outer job is cancelled so the gesture loop stops, and the
        // throw ends the current wait.
        currentEvent = queue.removeFirstOrNull() ?: throw CancellationException().also { job!!.cancel() }
        return currentEvent
    }
}

/**
 * One change per argument, with the pointer id set to the argument's index, all at the origin;
 * true means pressed.
 */
private fun event(vararg pressed: Boolean) = PointerEvent(pressed.mapIndexed { id, down ->
    PointerInputChange(PointerId(id.toLong()), 0, Offset.Zero, down, 0, Offset.Zero, false, false)
})

class ForEachGestureTest {
    @Test
    fun blockRunsOncePerGestureAfterAllPointersUp() {
        val down1 = event(true)
        val down2 = event(true, false)
        // Press, second pointer down, first up, both up ends gesture 1; down2 starts gesture 2,
        // and the final all-up closes it.
        val script = listOf(down1, event(true, true), event(false, true), event(false, false), down2, event(false, false))
        val seen = mutableListOf<PointerEvent>()
        runBlocking {
            val input: PointerInputScope = ScriptedPointerInput(script)
            // join returns once the scripted input cancels the launched job.
            launch { input.forEachGesture { seen += awaitPointerEventScope { awaitPointerEvent() } } }.join()
        }
        // The block saw only the opening event of each gesture.
        assertEquals(listOf(down1, down2), seen)
    }
}
