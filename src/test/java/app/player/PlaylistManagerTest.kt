/*
 * Drives PlaylistManager with a fixed UTC clock and items that differ only in their schedule
 * start, end and day-of-week fields. Each case builds a manager at one instant, then alternates
 * getNextPlayableItem and moveToNextItem to record which creative ids play in turn. The expected
 * lists therefore show both the rotation order and which items the schedule skips. An
 * out-of-schedule item is passed over; it does not end the rotation.
 */
package app.player

import com.mitefen.tvplayer.data.local.entity.PlaylistItemEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneOffset

class PlaylistManagerTest {
    /**
     * Every item has order index 0, so the rotation follows the order of the list given to
     * setItems. For example, night, office, always plays night first.
     */
    private fun item(id: String, start: String? = null, end: String? = null, days: String? = null) =
        PlaylistItemEntity(
            id = id, playlistId = "p1", creativeId = id, campaignId = null, creativeName = id,
            creativeUrl = "https://cdn.test/$id", creativeType = "image", duration = 5, checksum = "",
            orderIndex = 0, scheduleStartTime = start, scheduleEndTime = end, scheduleDaysOfWeek = days
        )

    private fun managerAt(time: String, vararg items: PlaylistItemEntity) = PlaylistManager().apply {
        // The time string is read as UTC and the clock zone is UTC too, so schedule times are
        // compared with the wall-clock values written in each case.
        clock = Clock.fixed(LocalDateTime.parse(time).toInstant(ZoneOffset.UTC), ZoneOffset.UTC)
        setItems(items.toList())
    }

    // The ids the manager plays, in turn, for count steps.
    private fun PlaylistManager.play(count: Int) = (1..count).map {
        // The !! fails the test as soon as a step finds nothing playable.
        getNextPlayableItem()!!.creativeId.also { moveToNextItem() }
    }

    private val always = item("always")
    private val mondays = item("mondays", days = "[1]")
    private val office = item("office", start = "09:00", end = "17:00")
    private val night = item("night", start = "22:00", end = "06:00")

    @Test
    fun itemsPlayInOrderWithinTheirSchedules() {
        // 2024-01-07 is a Sunday (day 0): only the unscheduled item and the night window apply.
        assertEquals(
            listOf("always", "night", "always", "night"),
            managerAt("2024-01-07T23:00", always, mondays, office, night).play(4)
        )
        // Monday morning: the Monday item and the office hours apply, the night window has ended.
        assertEquals(
            listOf("always", "mondays", "office", "always"),
            managerAt("2024-01-08T10:00", always, mondays, office, night).play(4)
        )
        // The end time is excluded, and the night window runs on past midnight.
        assertEquals(listOf("always", "always"), managerAt("2024-01-09T17:00", always, office).play(2))
        // At 05:59 the 22:00 to 06:00 window still holds and 09:00 has not come, so office is
        // skipped and the rotation alternates the other two.
        assertEquals(listOf("night", "always", "night"), managerAt("2024-01-09T05:59", night, office, always).play(3))
    }

    @Test
    fun noItemInScheduleGivesNull() {
        assertNull(managerAt("2024-01-07T12:00", mondays, night).getNextPlayableItem())
        assertNull(PlaylistManager().getNextPlayableItem())
    }
}
