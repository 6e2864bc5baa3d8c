/*
 * Mirrors an OutputStreamModel in a JTextArea. Binding first shows the stored history, then
 * registers a listener that appends every new "value" to the end of the text.
 */
package org.util.swing.textarea;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTextArea;

import org.util.io.stream.OutputStreamModel;

public class TextAreaBindingsUtils
{
    private static final class TextAreaAppender implements PropertyChangeListener
    {
        private final JTextArea textArea;

        @Override
        public void propertyChange(final PropertyChangeEvent evt)
        {
            // The event's new value is taken to be the appended text, not the whole content, so it
            // must be a String.
            textArea.append((String) evt.getNewValue());
            // Moving the caret to the document length keeps the newest output in view.
            textArea.setCaretPosition(textArea.getDocument().getLength());
        }

        public TextAreaAppender(final JTextArea textArea)
        {
            this.textArea = textArea;
        }
    }

    public static void bindTextArea(final JTextArea textArea, final OutputStreamModel outputStreamModel)
    {
        // The history copy and the listener registration happen under the model's monitor, so
        // model code that fires under that same lock cannot slip an update between the two.
        synchronized (outputStreamModel)
        {
            textArea.setText(outputStreamModel.getHistory());
            textArea.setCaretPosition(textArea.getDocument().getLength());
            outputStreamModel.addPropertyChangeListener("value", new TextAreaAppender(textArea));
        }
    }
}
