/*
 * Checks that JPanelNameable's formatted name field edits a name through two adapters:
 * DefaultNameableAdapter, which wraps a value model and an optional formatter, and
 * NameablePresentationModel, which wraps a bean. It also checks that commit-on-focus-lost works
 * when the adapter has no formatter.
 */
package org.util.swing.panel.nameable;

import static org.junit.jupiter.api.Assertions.*;

import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.common.bean.Bean;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatter;

import org.junit.jupiter.api.Test;
import org.util.object.Nameable;

/** Edit a name. */
class JPanelNameableTest {

    /**
     * A minimal bean whose setter fires a name change so the presentation model sees updates. The
     * old value is read before the assignment in the same argument list, and the initial name is
     * "a".
     */
    static class Person extends Bean implements Nameable {
        private String name = "a";
        public String getName() { return name; }
        public void setName(String name) { firePropertyChange("name", this.name, this.name = name); }
    }

    /**
     * Builds a fresh panel for each adapter, so the two adapters in the first test bind separate
     * fields.
     */
    private static JFormattedTextField field(NameableAdapter adapter) {
        JPanelNameable panel = new JPanelNameable();
        panel.bindNameableAdapter(adapter);
        return panel.getTextFieldName();
    }

    @Test
    void theFieldEditsTheNameThroughEitherAdapter() throws ParseException {
        ValueHolder name = new ValueHolder("a");
        JFormattedTextField field = field(new DefaultNameableAdapter(name, new DefaultFormatter()));
        assertEquals("a", field.getText());
        field.setText("b");
        // With the value-model adapter, the text reaches the model only when commitEdit is called.
        field.commitEdit();
        assertEquals("b", name.getValue());
        Person person = new Person();
        field = field(new NameablePresentationModel(person));
        assertEquals("a", field.getText());
        field.setText("c");
        // With the presentation model, the text reaches the bean without an explicit commit.
        assertEquals("c", person.getName());
    }

    @Test
    void commitOnFocusLostIsHonouredWithoutFormatter() {
        ValueHolder name = new ValueHolder("a");
        DefaultNameableAdapter adapter = new DefaultNameableAdapter(name);
        adapter.setCommitOnFocusLost(true);
        JFormattedTextField field = field(adapter);
        field.setText("b");
        // Typing alone does not commit; only the simulated focus loss below does.
        assertEquals("a", name.getValue());
        for (FocusListener listener : field.getFocusListeners()) {
            listener.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
        }
        assertEquals("b", name.getValue());
    }
}
