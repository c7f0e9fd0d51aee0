/*
 * Runs a pointer-input block over and over, one call per gesture. Between calls it waits until no
 * pointer is pressed, so each call starts from a new touch. If the block is cancelled while the
 * coroutine is still active, that ends only the current gesture; outer cancellation is rethrown.
 */
package gesture

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

internal suspend fun AwaitPointerEventScope.awaitAllPointersUp() {
    // This returns at once, without suspending, when the current event already has no pressed
    // pointer.
    if (allPointersUp()) return
    do {
        // Listening on the Final pass means other handlers have already seen each event.
        val events = awaitPointerEvent(pass = PointerEventPass.Final)
    } while (events.changes.any { it.pressed })
}

internal fun AwaitPointerEventScope.allPointersUp(): Boolean {
    // This is true when changes is empty, because all() of an empty list holds.
    return currentEvent.changes.all { !it.pressed }
}

internal suspend fun PointerInputScope.awaitAllPointersUp() {
    awaitPointerEventScope {
        awaitAllPointersUp()
    }
}

/**
 * 包装一个 已`触碰开始`的事件块。
 * 在捕获事件的作用域里将忽略后续事件，直到所有的**手指已经抬起**。
 *
 * 该代码块将从每个触摸事件开始被调用一次。
 */

suspend fun PointerInputScope.forEachGesture(block: suspend PointerInputScope.() -> Unit) {
    val currentContext = currentCoroutineContext()

    while(currentContext.isActive) {
        try {
            block()
            awaitAllPointersUp()
        } catch (e: CancellationException) {
            // A still-active context means the block cancelled itself, so the loop waits out this
            // gesture and tries again.
            if (currentContext.isActive) {
                // 该block()方法已取消，等待所有手指抬起
                awaitAllPointersUp()
            } else {
                throw e
            }
        }
    }
}
