/*
 * Wraps a DataCSV bean as a JGoodies presentation model and builds the view-side models a CSV
 * panel binds to: a separator adapter, a selection list over the rows, and a table model fed from
 * the bean's "names" and "count" properties. With validation support on, the bean is validated
 * once at construction and again on each "items" change, and the OK action's enabled state follows
 * the validation result. getOptions and getInitialOption supply the OK/Cancel options for an
 * option pane. release detaches the listeners this object added to the bean.
 */
package org.util.swing.data.csv;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.table.TableModel;

import org.util.data.csv.DataCSV;
import org.util.data.csv.DataCSVValidator;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.validation.converter.IsEmptyValidationConverter;
import org.util.swing.action.ok_cancel.OkCancelActionSupport;
import org.util.swing.data.csv.separator.SeparatorAdapter;
import org.util.swing.data.csv.separator.SeparatorPresentationModel;
import org.util.swing.data.csv.table.DataCSVTableModel;
import org.util.swing.dialog.JOptionPaneAction;
import org.util.swing.jgoodies.validation.DefaultOkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.OkCancelValidatableActionSupport;
import org.util.swing.option.DefaultOptionSupport;
import org.util.swing.option.OptionSupport;

public final class DataCSVPresentationModel extends PresentationModel<DataCSV>
      implements DataCSVAdapter
{
   /**
    * Not final because release sets it to null, after which getSeparatorAdapter returns null.
    */
   private SeparatorAdapter separatorAdapter;
   private final SelectionInList<String []> itemsSelectionInList;
   private final TableModel itemsTableModel;
   
   private DataCSVValidator dataCSVValidator;
   private ChangeHandler changeHandler;
   private ValidationResultModel validationResultModel;
   
   private OptionSupport optionSupport;

   public DataCSVPresentationModel(DataCSV dataCSV)
   {
      this(dataCSV, true);
   }

   public DataCSVPresentationModel(DataCSV dataCSV, boolean validationSupport)
   {
      super(dataCSV);

      separatorAdapter = new SeparatorPresentationModel(dataCSV);
      
      // The selection list is seeded with the bean's current rows here, and later "items" changes
      // are forwarded to its "list" property.
      itemsSelectionInList = new SelectionInList<String []>(dataCSV.getItems());
      PropertySender.connect(getModel("items"), itemsSelectionInList, "list");

      itemsTableModel = new DataCSVTableModel();
      PropertySender.connectAndUpdate(getModel("names"), itemsTableModel, "names");
      PropertySender.connectAndUpdate(getModel("count"), itemsTableModel, "count");
      
      // When false, validation and option support stay null, so getOptions and getInitialOption
      // return null and release skips removing the change handler.
      if (validationSupport)
      {
         initializeValidation();
         initializeOptionSupport();
      }
   }

   @Override
   public Object getInitialOption()
   {
      return optionSupport != null ? optionSupport.getInitialOption() : null;
   }

   @Override
   public Object [] getOptions()
   {
      return optionSupport != null ? optionSupport.getOptions() : null;
   }
   
   /**
    * Reads validationResultModel, so it must run after initializeValidation; in the other order
    * the OK action would be wired to a null result model.
    */
   private void initializeOptionSupport()
   {
      final OkCancelActionSupport okCancelActionSupport = JOptionPaneAction.createOkCancelActionSupport();
      final OkCancelValidatableActionSupport okCancelValidatableActionSupport =
            new DefaultOkCancelValidatableActionSupport(validationResultModel, okCancelActionSupport);

      PropertySender.connectAndUpdate(
            IsEmptyValidationConverter.isEmptyValidationConverter(validationResultModel),
            okCancelValidatableActionSupport.getOkAction(), "enabled");

      optionSupport = new DefaultOptionSupport(okCancelValidatableActionSupport);
   }
   
   private void initializeValidation()
   {
      validationResultModel = new DefaultValidationResultModel();

      dataCSVValidator = new DataCSVValidator();
      // Validates before the listener is attached, so the result model holds the starting state
      // even if "items" never changes.
      validationResultModel.setResult(dataCSVValidator.validate(getBean()));
      changeHandler = new ChangeHandler();
      // Only "items" changes trigger revalidation; changes to other bean properties such as the
      // header flag leave the last result in place.
      getBean().addPropertyChangeListener("items", changeHandler);
   }

   @Override
   public ValueModel isHeaderModel()
   {
      return getModel("header");
   }

   @Override
   public void release()
   {
      separatorAdapter.release();
      separatorAdapter = null;
      // changeHandler is null when the model was built without validation support.
      if (changeHandler != null)
      {
         getBean().removePropertyChangeListener("items", changeHandler);
      }
      super.release();
   }

   @Override
   public SeparatorAdapter getSeparatorAdapter()
   {
      return separatorAdapter;
   }

   @Override
   public SelectionInList<String []> getItemsSelectionInList()
   {
      return itemsSelectionInList;
   }

   @Override
   public TableModel getItemsTableModel()
   {
      return itemsTableModel;
   }
   
   /**
    * Validates the whole bean on each "items" change and replaces the previous result instead of
    * merging with it.
    */
   private class ChangeHandler implements PropertyChangeListener
   {
      @Override
      public void propertyChange(PropertyChangeEvent evt)
      {
         validationResultModel.setResult(dataCSVValidator.validate(getBean()));
      }
   }

}
