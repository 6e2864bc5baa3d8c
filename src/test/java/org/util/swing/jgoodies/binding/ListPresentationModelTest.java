/*
 * Checks that ListPresentationModel keeps edits in a buffered copy of the source list. Setting a
 * buffered element changes only the copy and turns buffering on. Commit copies the buffer into the
 * source and ends buffering, and flush throws the buffered changes away.
 */
package org.util.swing.jgoodies.binding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Buffered list editing. */
class ListPresentationModelTest {

    @Test
    void editsStayBufferedUntilCommitAndFlushDropsThem() {
        List<String> source = new ArrayList<>(List.of("a", "b", "c"));
        ListPresentationModel<String> model = ListPresentationModel.create(source, String.class);

        // The per-index model for index 1 writes into the buffer; the source still holds [a, b,
        // c].
        model.getBufferedModelAt(1).setValue("x");
        assertEquals(List.of("a", "x", "c"), model.getBufferedList());
        assertEquals(List.of("a", "b", "c"), source);
        assertTrue(model.isBuffering());
        assertEquals(Boolean.TRUE, model.getBufferingModel().getValue());

        model.triggerCommit();
        assertEquals(List.of("a", "x", "c"), source);
        assertFalse(model.isBuffering());

        // A change made through the buffered list shows in the per-index model too, so both views
        // share one buffer.
        model.getBufferedList().set(2, "y");
        assertEquals("y", model.getBufferedModelAt(2).getValue());
        assertTrue(model.isBuffering());
        // After the flush, the buffer matches the source again: [a, x, c], the last committed
        // state rather than the first.
        model.triggerFlush();
        assertEquals(List.of("a", "x", "c"), model.getBufferedList());
        assertEquals(List.of("a", "x", "c"), source);
        assertFalse(model.isBuffering());
    }
}
