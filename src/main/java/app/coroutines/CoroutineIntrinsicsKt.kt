/*
 * Creates a coroutine from a suspend lambda with a receiver without attaching an interceptor, and
 * exposes an extension that later applies the context's interceptor. Compiled coroutine lambdas
 * build their own continuation through create; any other suspend function is wrapped in a small
 * two-state continuation that calls it once. The file-level suppression gives access to the
 * internal continuation base classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Returns a continuation that has not started yet, so the caller must resume it with Unit to run
 * the body.
 */
fun <R,T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,completion:Continuation<T>
): Continuation<Unit>{
    // The returned continuation completes into the probed completion, so debug probes are told
    // when the coroutine is created.
    val probeCompletion=probeCoroutineCreated(completion)
    return when(this){
        is BaseContinuationImpl->create(receiver,probeCompletion)
        else->{
            // A suspend function of this shape is invoked as a function of receiver and
            // continuation, so it is cast to Function2 and called with the wrapper as its
            // continuation.
            createCoroutineFromSuspendFunction(probeCompletion){
                (this as Function2<R,Continuation<T>,Any?>).invoke(receiver,it)
            }
        }
    }

}

private inline fun <T> createCoroutineFromSuspendFunction(
    completion:Continuation<T>,
    crossinline block:(Continuation<T>)->Any?
):Continuation<Unit>{
    val context=completion.context
    // An empty context gets the restricted base class, which carries no context of its own; any
    // other context goes to ContinuationImpl so that intercepted() can find an interceptor in it.
    return if(context===EmptyCoroutineContext){
        object :RestrictedContinuationImpl(completion as Continuation<Any?>){
            private var label=0
            override fun invokeSuspend(result: Result<Any?>): Any? {
                // The first resume (label 0) runs the block; if the block suspends, the next
                // resume (label 1) returns the value it was resumed with; a third resume fails.
                return when(label){
                    0->{
                        label=1
                        // Rethrows a failure passed to the first resume before the block runs.
                        result.getOrThrow()
                        block(this) //runs the block,must take care of result
                    }
                    1->{
                        label=2
                        result.getOrThrow() //this is the result if case block() suspended
                    }
                    else->error("This coroutine had already completed")
                }
            }
        } as Continuation<Unit>
    }else{
        object :ContinuationImpl(completion as Continuation<Any?>,context){
            private var label=0
            override fun invokeSuspend(result: Result<Any?>): Any? {
                return when(label){
                    0->{
                        label=1
                        result.getOrThrow()
                        block(this)
                    }
                    1->{
                        label=2
                        result.getOrThrow()
                    }
                    else->error("This coroutine had already completed")
                }
            }
        } as Continuation<Unit>
    }
}

/**
 * The restricted wrapper is not a ContinuationImpl, so it is returned unchanged.
 */
internal fun <T> Continuation<T>.intercepted():Continuation<T>
// 如果是ContinuationImpl的派生类,则把实现逻辑转移给ContinuationInterceptor
        =(this as? ContinuationImpl)?.intercepted()?:this
