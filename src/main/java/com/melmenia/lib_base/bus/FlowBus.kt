package com.melmenia.lib_base.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Event bus on SharedFlow: one event per key.
 */
object FlowBus {

    private val events = ConcurrentHashMap<String, Event<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String): Event<T> = events.getOrPut(key) { Event<T>() } as Event<T>

    class Event<T> {
        private val flow = MutableSharedFlow<T>(extraBufferCapacity = 16)

        /** Receives each post from now on, for as long as [owner] lives. */
        fun register(owner: LifecycleOwner, action: (T) -> Unit) {
            owner.lifecycleScope.launch { flow.collect { action(it) } }
        }

        fun post(scope: CoroutineScope, value: T) {
            scope.launch { flow.emit(value) }
        }
    }
}
