/*
 * Checks three validated wrappers around an export, all reading one ValidationResultModel:
 * ValidatableAction, ValidatableExportableAction and ValidatableFileExportable. With an empty
 * result each runs its export. With an error each shows a pane, runs nothing and returns false.
 * With a warning each asks, runs on OK and stops on Cancel. runs logs every real export, so its
 * contents show exactly what ran. answer starts a background reply to the next JOptionPane before
 * the call that opens it.
 */
package org.util.swing.jgoodies.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;
import org.util.swing.ModalAnswer;
import org.util.swing.action.AbstractPerformableAction;
import org.util.swing.action.ExportableAction;
import org.util.swing.io.DefaultFileExportable;

/** Validated actions and exports. */
class ValidatableActionTest {

    /**
     * Shared by all three wrappers, so one setResult changes what each of them sees.
     */
    private final ValidationResultModel resultModel = new DefaultValidationResultModel();
    private final List<String> runs = new ArrayList<>();
    private final File file = new File("out.txt");
    private final ActionEvent event = new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, null);

    private final ExportableAction export = new ExportableActionStub();
    private final ValidatableAction action = new ValidatableAction(resultModel, export);
    private final ValidatableExportableAction exportableAction = new ValidatableExportableAction(resultModel, export);
    /**
     * The exporter only logs written plus the file, for example written out.txt.
     */
    private final ValidatableFileExportable fileExportable = new ValidatableFileExportable(resultModel,
            exportFile -> runs.add("written " + exportFile));

    private final class ExportableActionStub extends AbstractPerformableAction implements ExportableAction {
        @Override
        public boolean isActionPerformed(ActionEvent e) {
            // ArrayList.add returns true, so the stub logs exported and reports success on every
            // run.
            return runs.add("exported");
        }

        @Override
        public File getSelectedFile() {
            return file;
        }
    }

    /**
     * Must be called before the blocking call, because the modal pane stops this thread until it
     * is answered.
     */
    private static void answer(int option) {
        ModalAnswer.inBackground(() -> ModalAnswer.await(JOptionPane.class, pane -> pane.setValue(option)));
    }

    @Test
    void emptyResultRunsErrorsStopAndWarningsAsk() {
        // With &&, isValid is checked only after the action reports it performed.
        assertTrue(action.isActionPerformed(event) && action.isValid());
        assertTrue(exportableAction.isActionPerformed(event));
        assertTrue(fileExportable.isFileExported(file, event));
        assertEquals(List.of("exported", "exported", "written out.txt"), runs);

        ValidationResult error = new ValidationResult();
        error.addError("Name is empty");
        resultModel.setResult(error);
        // The error pane is only acknowledged; OK does not let the action go ahead.
        answer(JOptionPane.OK_OPTION);
        // Both sides are false under an error: nothing is performed and isValid is false.
        assertFalse(action.isActionPerformed(event) || action.isValid());
        answer(JOptionPane.OK_OPTION);
        assertFalse(exportableAction.isActionPerformed(event));
        answer(JOptionPane.OK_OPTION);
        assertFalse(fileExportable.isFileExported(file, event));
        // Still the three entries from the empty-result run, so the error stopped all three
        // wrappers.
        assertEquals(3, runs.size());

        ValidationResult warning = new ValidationResult();
        warning.addWarning("Name is long");
        resultModel.setResult(warning);
        // Cancel on the warning stops the action. The later OKs let each wrapper run, adding
        // exported, exported and written out.txt.
        answer(JOptionPane.CANCEL_OPTION);
        assertFalse(action.isActionPerformed(event));
        answer(JOptionPane.OK_OPTION);
        assertTrue(action.isActionPerformed(event));
        answer(JOptionPane.OK_OPTION);
        assertTrue(exportableAction.isActionPerformed(event));
        answer(JOptionPane.OK_OPTION);
        assertTrue(fileExportable.isFileExported(file, event));
        assertEquals(List.of("exported", "exported", "written out.txt", "exported", "exported", "written out.txt"), runs);
    }

    @Test
    void defaultFileExportableShowsTheExportersException() {
        List<Object> messages = new ArrayList<>();
        ModalAnswer.inBackground(() -> ModalAnswer.await(JOptionPane.class, pane -> {
            messages.add(pane.getMessage());
            pane.setValue(JOptionPane.OK_OPTION);
        }));
        assertFalse(new DefaultFileExportable(exportFile -> {
            throw new IOException("disk full");
        }).isFileExported(file, event));
        assertEquals(List.of("disk full"), messages);
    }
}
