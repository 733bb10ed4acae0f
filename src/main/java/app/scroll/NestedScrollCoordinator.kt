/*
 * Forwards nested-scroll pre-scroll and post-fling events to a dispatcher looked up from the
 * parent node, returning Results.Empty when none is found. The coroutine scope is read through
 * scopeLocal, so it is resolved on each call rather than captured once.
 */
package app.scroll

import kotlinx.coroutines.CoroutineScope
import modifier.NestedScrollParent
import unit.Results

internal class NestedScrollCoordinator {
  /**
   * The default lambda reads the scope field at call time, so a scope assigned later is still
   * picked up.
   */
  internal var scopeLocal: () -> CoroutineScope? = { scope }
  internal var parent: NestedScrollParent? = null

  internal var scope: CoroutineScope? = null

  // Falls back to the empty result when no dispatcher is attached above.
  internal suspend fun dispatchFling(
    velocityX: Long,
    velocityY: Long
  ): Results {
    val nestedScrollDispatcher = findNestedDispatcher() ?: return Results.Empty
    return nestedScrollDispatcher.onPostFling(velocityX, velocityY)
  }

  internal suspend fun dispatchPreScroll(
    delta: Long
  ): Results {
    val nestedScrollDispatcher = findNestedDispatcher() ?: return Results.Empty
    return nestedScrollDispatcher.onPreScroll(delta)
  }

  /**
   * Throws IllegalStateException while scopeLocal yields null, which by default means scope is
   * still unset.
   */
  internal fun requireScope(): CoroutineScope {
    return scopeLocal() ?: throw IllegalStateException(
        "in order to access nested coroutine scope you need to attach dispatcher " +
            "to the `Modifier.nestedScroll` first."
        )
  }

  // Looks up the dispatcher provided by the parent node, if any.
  internal fun findNestedDispatcher(): NestedScrollDispatcher? {
    // Yields null when parent is null or has no entry for the key; a non-null entry of another
    // type throws ClassCastException.
    return parent?.get(ConfigRepository.nestedScrollKey) as NestedScrollDispatcher?
  }
}
