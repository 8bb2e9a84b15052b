package app.optional

import java.util.Optional

/**
 * Appends the value of this [Optional], if present, to the given [destination] and returns it.
 */
@SinceKotlin("1.8")
public fun <T, C : MutableCollection<in T>> Optional<T>.toCollection(destination: C): C {
    if (isPresent) destination.add(get())
    return destination
}

/**
 * Converts a [Optional] to a [Sequence] of at most one element.
 */
@SinceKotlin("1.8")
public fun <T> Optional<out T>.asSequence(): Sequence<T> =
    when {
        isPresent -> sequenceOf(get())
        else -> emptySequence()
    }

/**
 * Returns the value of this [Optional] or the given [defaultValue].
 */
@SinceKotlin("1.8")
public fun <T> Optional<out T>.orDefault(defaultValue: T): T =
    when {
        isPresent -> get()
        else -> defaultValue
    }

/**
 * Returns an optional element or calls the [defaultValue] function and returns its value.
 */
@SinceKotlin("1.8")
public inline fun <T : Any> Optional<out T>.orElseGet(defaultValue: () -> T): T =
    when {
        isPresent -> get()
        else -> defaultValue()
    }

/**
 * Returns the value of this [Optional], or `null` if it is empty.
 */
@SinceKotlin("1.8")
public fun <T : Any> Optional<T>.orNull(): T? =
    when {
        isPresent -> get()
        else -> null
    }

/**
 * Converts a [Optional] to a [List] of at most one element.
 */
@SinceKotlin("1.8")
public fun <T : Any> Optional<out T>.toList(): List<T> = when {
    isPresent -> listOf(get())
    else -> emptyList()
}

/**
 * Converts a [Optional] to a [Set] of at most one element.
 */
@SinceKotlin("1.8")
public fun <T> Optional<out T>.toSet(): Set<T> = when {
    isPresent -> setOf(get())
    else -> emptySet()
}
