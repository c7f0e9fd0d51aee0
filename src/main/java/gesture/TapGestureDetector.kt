/*
 * Suspends until a pointer event in which every change is a fresh press, and returns that event's
 * first change. It can either count or skip presses already consumed by other handlers. It also
 * defines an empty press handler.
 */
package gesture

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed

internal suspend fun AwaitPointerEventScope.awaitFirstDown(
    requireUnconsumed: Boolean
): PointerInputChange {
    return awaitFirstDownOnPass(PointerEventPass.Main, requireUnconsumed)
}

internal suspend fun AwaitPointerEventScope.awaitFirstDownOnPass(
    pass: PointerEventPass,
    requireUnconsumed: Boolean
): PointerInputChange {
    // 等待一个所有指针都刚按下的事件，返回其中第一个
    while (true) {
        val event = awaitPointerEvent(pass)
        // Every change must be a new press. If a second finger lands while the first is held, the
        // first change is not a down, so that event is skipped.
        if (event.changes.all {
                if (requireUnconsumed) it.changedToDown() else it.changedToDownIgnoreConsumed()
            }) {
            // Only the first change is returned, even when several pointers went down together.
            return event.changes[0]
        }
    }
}

/**
 * 此对象中所有实现方法将会被置空。
 */
private val NoPressGesture: suspend PressGestureScope.(Offset) -> Unit = {}
