/*
 * Chooses which playlist item plays next by walking from the current position and skipping items
 * whose day and time schedule excludes the present moment. setItems resets the position, and
 * getNextPlayableItem settles on the next item in schedule and makes it current. That item stays
 * current until moveToNextItem steps past it.
 */
package app.player

import com.mitefen.tvplayer.data.local.entity.PlaylistItemEntity
import timber.log.Timber
import java.time.Clock
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeParseException

/** The playlist items in play order and the current position; one instance app-wide. */
class PlaylistManager {
    @JvmField
    var items: List<PlaylistItemEntity> = emptyList()
    private var currentIndex = 0
    internal var clock: Clock = Clock.systemDefaultZone()

    fun setItems(newItems: List<PlaylistItemEntity>) {
        items = newItems
        currentIndex = 0
    }

    /**
     * The current item, or the first after it (wrapping round) whose schedule admits the present
     * time, which then becomes current; null when no item is in schedule.
     */
    fun getNextPlayableItem(): PlaylistItemEntity? {
        val now = LocalDateTime.now(clock)
        // An empty list gives no steps, so the modulo by zero is never reached and the result is
        // null.
        for (step in items.indices) {
            // Example: with three items and currentIndex 2, the steps visit 2, 0, 1.
            val index = (currentIndex + step) % items.size
            if (isInSchedule(items[index], now)) {
                currentIndex = index
                return items[index]
            }
        }
        return null
    }

    fun moveToNextItem() {
        if (items.isNotEmpty()) currentIndex = (currentIndex + 1) % items.size
    }

    // No schedule fields means always. Days are stored as "[0,3,5]" with 0 = Sunday; times are
    // "HH:mm", the end excluded, and an end before the start spans midnight.
    private fun isInSchedule(item: PlaylistItemEntity, now: LocalDateTime): Boolean {
        // A blank or missing day string gives an empty list, which means every day; a non-numeric
        // entry makes toInt throw.
        val days = item.scheduleDaysOfWeek.orEmpty().trim('[', ']').split(',')
            .filter { it.isNotBlank() }.map { it.trim().toInt() }
        // dayOfWeek runs from 1 for Monday to 7 for Sunday, so % 7 maps Sunday to 0 and leaves the
        // other days unchanged.
        if (days.isNotEmpty() && now.dayOfWeek.value % 7 !in days) return false
        val time = now.toLocalTime()
        val start = parseTime(item.scheduleStartTime)
        val end = parseTime(item.scheduleEndTime)
        // Example: a window from 22:00 to 06:00 admits 23:30 and 05:59 but not 12:00.
        if (start != null && end != null && end < start) return time >= start || time < end
        // When start and end are equal, no time passes, since no time is both at or after and
        // before the same instant.
        return (start == null || time >= start) && (end == null || time < end)
    }

    // A missing or unreadable time leaves that side of the window open.
    private fun parseTime(text: String?): LocalTime? {
        if (text == null) return null
        return try {
            LocalTime.parse(text, ViewUtils.createTimeFormatter())
        } catch (e: DateTimeParseException) {
            Timber.w("Ignoring schedule time $text")
            null
        }
    }
}
