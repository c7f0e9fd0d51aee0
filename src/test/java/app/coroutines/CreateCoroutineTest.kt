/*
 * Starts suspend blocks with a String receiver through createCoroutineUnintercepted and reads the
 * value they complete with.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineName
import org.junit.Assert.assertEquals
import org.junit.Test

private suspend fun String.shout() = "$this!"

class CreateCoroutineTest {
    /**
     * The completion stores the result; no block here suspends, so it is set before resume
     * returns, getOrThrow rethrows a failure, and null means the block had not completed.
     */
    private fun run(block: suspend String.() -> String, context: CoroutineContext): String? {
        var result: Result<String>? = null
        block.createCoroutineUnintercepted("hi", Continuation(context) { result = it }).resume(Unit)
        return result?.getOrThrow()
    }

    @Test
    fun runsWithReceiverAndCompletesWithValue() {
        assertEquals("hi?", run({ "$this?" }, EmptyCoroutineContext))
        // A function reference is not a compiled lambda: it takes the wrapping paths.
        assertEquals("hi!", run(String::shout, EmptyCoroutineContext))
        // The same reference with a non-empty context must give the same result.
        assertEquals("hi!", run(String::shout, CoroutineName("c")))
    }
}
