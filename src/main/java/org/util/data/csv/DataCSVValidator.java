package org.util.data.csv;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import java.util.List;

import org.util.i18n.UtilLocale;

/**
 * Reports an error when there are no items, and one for each item whose field count differs
 * from the bean's count.
 */
public class DataCSVValidator implements Validator<DataCSV> {

    @Override
    public ValidationResult validate(DataCSV dataCSV) {
        ValidationResult result = new ValidationResult();
        List<String[]> items = dataCSV.getItems();
        if (items.isEmpty()) {
            result.addError(UtilLocale.getUtilString("NoData.text"));
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).length != dataCSV.getCount()) {
                result.addError(String.format(UtilLocale.getUtilString("RowFieldCount.pattern"),
                        i + 1, items.get(i).length, dataCSV.getCount()));
            }
        }
        return result;
    }
}
