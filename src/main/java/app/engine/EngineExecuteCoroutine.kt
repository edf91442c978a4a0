/*
 * Holds the arguments for one call to EngineInterceptor.b and makes that call when invoked.
 */
package app.engine

import coil.intercept.EngineInterceptor
import kotlin.jvm.internal.Ref

internal class EngineExecuteCoroutine(
    private val engineInterceptor: EngineInterceptor,
    private val requestRef: Ref.ObjectRef<b2.g_2>,
    private val resultRef: Ref.ObjectRef<y1.a_2>,
    private val options: h2.g_2,
    private val data: Any,
    private val componentsRef: Ref.ObjectRef<h2.l_2>,
    private val eventListener: y1.b_2
) {
    suspend fun invokeSuspend(): Any? {
        // Reads each reference's element at call time, so values assigned after construction are
        // the ones passed.
        return engineInterceptor.b(
            requestRef.element as b2.l_2,
            resultRef.element,
            options,
            data,
            componentsRef.element,
            eventListener
        )
    }
}
