/*
 * Shows a ValidationResult in a JOptionPane option dialog whose body is a read-only text pane
 * listing the messages. Errors take precedence: if there is any error, only the errors are listed,
 * the icon is an error icon and the dialog offers a single button. Otherwise the warnings are
 * listed with a warning icon and OK and Cancel buttons, so the returned option tells whether the
 * user accepted the warnings.
 */
package org.util.swing.jgoodies.validation;

import com.jgoodies.validation.ValidationResult;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.text.html.HTMLDocument;

import org.util.html.CssUtils;
import org.util.i18n.UtilLocale;
import org.util.jgoodies.validation.ValidationMessageUtils;

public class JOptionPaneValidationResult {
	
	private static JTextPane createHtmlReportTextPane(final ValidationResult validationResult) {	
		JTextPane textPane=new JTextPane();
		textPane.setEditable(false);
		textPane.setFocusable(false);
		textPane.setContentType("text/html");
		textPane.setText(ValidationMessageUtils.getHtmlValidationMessages(validationResult.hasErrors() ? validationResult.getErrors() : validationResult.getWarnings()));
		if (UIManager.getLookAndFeel().getName().equals("Metal")) {
			textPane.setBackground(UIManager.getColor("Panel.background"));
			HTMLDocument doc = ((HTMLDocument) textPane.getDocument());
			doc.getStyleSheet().addRule(CssUtils.getCssBody(UIManager.getFont("Label.font")));
		}
		else if (UIManager.getLookAndFeel().getName().equals("Nimbus")) {
			textPane.putClientProperty("Nimbus.Overrides.InheritDefaults", false);
			textPane.putClientProperty("Nimbus.Overrides", new UIDefaults());
		}
		return textPane;
	}	
		
	private static JTextPane createReportTextPane(final ValidationResult validationResult) {
		JTextPane textPane=new JTextPane();
		textPane.setEditable(false);
		textPane.setFocusable(false);
		textPane.setText(ValidationMessageUtils.getValidationMessages(validationResult.hasErrors() ? validationResult.getErrors() : validationResult.getWarnings()));
		// The look and feel is matched by its name; under Metal the pane gets the panel background
		// color.
		if (UIManager.getLookAndFeel().getName().equals("Metal")) {
			textPane.setBackground(UIManager.getColor("Panel.background"));		
		}
		else if (UIManager.getLookAndFeel().getName().equals("Nimbus")) {
			// Under Nimbus the pane gets its own empty override defaults with inheritance switched
			// off, set as client properties.
			textPane.putClientProperty("Nimbus.Overrides.InheritDefaults", false);
			textPane.putClientProperty("Nimbus.Overrides", new UIDefaults());
		}
		// The paragraph attributes carry the Label.font family, size and boldness plus 0.2 line
		// spacing, since the plain-text content has no styling of its own.
		MutableAttributeSet attribs = new SimpleAttributeSet();
		Font font = UIManager.getFont("Label.font");
		StyleConstants.setLineSpacing(attribs, 0.2f);
		StyleConstants.setFontFamily(attribs, font.getFamily());
		StyleConstants.setFontSize(attribs, font.getSize());
		StyleConstants.setBold(attribs, font.isBold());
		StyledDocument doc=textPane.getStyledDocument();
		// Applied after setText over the document's full length, merging into the existing
		// paragraph attributes rather than replacing them.
		doc.setParagraphAttributes(0, doc.getLength(), attribs, false);
		return textPane;
	}
	
	private static int getMessageType(final ValidationResult validationResult) {
		return validationResult.hasErrors() ? JOptionPane.ERROR_MESSAGE : JOptionPane.WARNING_MESSAGE;	
	}
	
	private static int getOptionType(final ValidationResult validationResult) {
		return validationResult.hasErrors() ? JOptionPane.DEFAULT_OPTION : JOptionPane.OK_CANCEL_OPTION;
	}
	
	/**
	 * A non-null title wins. Otherwise the title comes from the result: a result with errors gets
	 * the UtilLocale string for Error.text, and one with neither errors nor warnings gets a null
	 * title.
	 */
	private static String getTitle(final String title, final ValidationResult validationResult) {
		return title!=null ? title : getValidationResultTitle(validationResult);
	}
	
	private static String getValidationResultTitle(final ValidationResult validationResult) {
		return 	validationResult.hasErrors() ? 
			  	UtilLocale.getUtilString("Error.text")
				: validationResult.hasWarnings() ? UtilLocale.getUtilString("Warning.text") : null;
	}
	
	public static int showValidationResultDialog(final Component parent, final ValidationResult validationResult) {
		return showValidationResultDialog(parent, validationResult, null);
	}
	
	/**
	 * Returns JOptionPane's choice, such as OK_OPTION or CANCEL_OPTION, or CLOSED_OPTION when the
	 * dialog is closed without pressing a button. Because the options are null, JOptionPane
	 * supplies the buttons that match the option type.
	 */
	public static int showValidationResultDialog(final Component parent, final ValidationResult validationResult, final String title) {
		return
			JOptionPane.showOptionDialog(parent, 
			 							 createReportTextPane(validationResult), 
			 						 	 getTitle(title, validationResult),
			 						 	 getOptionType(validationResult), 
			 						 	 getMessageType(validationResult), 
			 						 	 null, 
			 						 	 null, 
			 						 	 null);
	}
	
	
}
