/*
 * Exercises JPanelRename bound to a DefaultRenameAdapter whose validator rejects null or blank
 * text. Each test shows the panel in a non-modal option pane built from the adapter's own option
 * buttons and initial option, so clicks can be made and checked on the calling thread. After each
 * test the dialog is disposed and the adapter released. The tests cover OK with invalid and then
 * valid text, Cancel, and binding to a model that already holds a name.
 */
package org.util.swing.object.rename;

import static org.junit.jupiter.api.Assertions.*;

import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.validation.ValidationResult;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.util.swing.ModalAnswer;

/** Rename dialog. */
class JPanelRenameTest {

    private final ValueHolder name = new ValueHolder("Old");
    /**
     * The validator is the only rule here: null or blank text yields one error, and the OK report
     * shows its message.
     */
    private final RenameAdapter adapter = new DefaultRenameAdapter(name, text -> {
        ValidationResult result = new ValidationResult();
        if (text == null || text.isBlank()) result.addError("Name is blank");
        return result;
    });
    private final JPanelRename panel = new JPanelRename();
    private JOptionPane pane;
    private JDialog dialog;

    @BeforeEach
    void show() {
        panel.bindRenameAdapter(adapter);
        pane = new JOptionPane(panel, JOptionPane.PLAIN_MESSAGE, JOptionPane.DEFAULT_OPTION, null, adapter.getOptions(), adapter.getInitialOption());
        dialog = pane.createDialog("Rename");
        // Non-modal, so setVisible returns and the test can keep driving the buttons.
        dialog.setModal(false);
        dialog.setVisible(true);
    }

    @AfterEach
    void close() {
        dialog.dispose();
        adapter.release();
    }

    /**
     * Option 0 acts as OK and option 1 as Cancel in these tests.
     */
    private JButton option(int index) {
        return (JButton) adapter.getOptions()[index];
    }

    @Test
    void okWritesOnlyAValidName() {
        // The field starts empty, not with the current name "Old".
        assertEquals("", panel.getTextFieldNewName().getText());
        panel.getTextFieldNewName().setText(" ");
        String[] report = new String[1];
        // The error report appears as a modal message. The background helper copies its text and
        // closes it with OK so that doClick can return.
        ModalAnswer.inBackground(() -> ModalAnswer.await(JTextPane.class, p -> {
            report[0] = p.getText();
            ((JOptionPane) SwingUtilities.getAncestorOfClass(JOptionPane.class, p)).setValue(JOptionPane.OK_OPTION);
        }));
        option(0).doClick();
        assertEquals("Name is blank", report[0]);
        assertEquals("Old", name.getValue());
        // A refused OK leaves the name unchanged and the dialog open.
        assertTrue(dialog.isShowing());
        panel.getTextFieldNewName().setText("New");
        option(0).doClick();
        assertEquals("New", name.getValue());
        // A valid OK writes the name and sets the clicked button as the pane's value, which closes
        // the dialog.
        assertSame(option(0), pane.getValue());
        assertFalse(dialog.isShowing());
    }

    @Test
    void bindingKeepsANameAlreadyInTheModel() {
        RenameAdapter filled = new DefaultRenameAdapter(new ValueHolder("Old"), text -> new ValidationResult());
        // Unlike the fixture, this name model is filled before binding, and binding must not clear
        // it.
        filled.getNameModel().setValue("Old");
        JPanelRename filledPanel = new JPanelRename();
        filledPanel.bindRenameAdapter(filled);
        assertEquals("Old", filledPanel.getTextFieldNewName().getText());
        assertEquals("Old", filled.getNameModel().getValue());
    }

    @Test
    void cancelLeavesTheName() {
        panel.getTextFieldNewName().setText("New");
        option(1).doClick();
        assertEquals("Old", name.getValue());
        assertFalse(dialog.isShowing());
    }
}
