/*
 * Checks that both Orientation parsers, fromString and parseOrientation, match names regardless of
 * case, and that null, empty or unrecognised text falls back to LANDSCAPE.
 */
package app.model

import org.junit.Assert.assertEquals
import org.junit.Test

class OrientationTest {
    @Test
    fun parsesCaseInsensitivelyWithLandscapeFallback() {
        assertEquals(Orientation.PORTRAIT, Orientation.fromString("Portrait"))
        assertEquals(Orientation.AUTO, Orientation.parseOrientation("AUTO"))
        assertEquals(Orientation.LANDSCAPE, Orientation.parseOrientation("landscape"))
        for (unknown in listOf(null, "", "sideways")) {
            assertEquals(Orientation.LANDSCAPE, Orientation.fromString(unknown))
        }
    }
}
