/*
 * Checks that bindTextArea fills a text area with an OutputStreamModel's history and then appends
 * each later write, keeping the caret at the end.
 */
package org.util.swing.textarea;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.Charset;

import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;
import org.util.io.stream.OutputStreamModel;

/** Text area follows an output stream. */
class TextAreaBindingsUtilsTest {

    @Test
    void areaShowsHistoryThenEachNewWrite() throws Exception {
        OutputStreamModel out = new OutputStreamModel();
        out.write("first\n".getBytes(Charset.defaultCharset()));
        JTextArea area = new JTextArea();
        TextAreaBindingsUtils.bindTextArea(area, out);
        assertEquals("first\n", area.getText());

        out.write("second".getBytes(Charset.defaultCharset()));
        out.write('!');
        assertEquals("first\nsecond!", area.getText());
        assertEquals(area.getDocument().getLength(), area.getCaretPosition());

        // A character that may encode to more than one byte is written in two parts. The history
        // and the area must show it whole once both parts have arrived.
        byte[] split = "\u00e9".getBytes(Charset.defaultCharset());
        out.write(split, 0, 1);
        out.write(split, 1, split.length - 1);
        assertEquals("first\nsecond!\u00e9", out.getHistory());
        assertEquals(out.getHistory(), area.getText());
    }
}
