package org.util.data.csv;

import com.jgoodies.binding.beans.Model;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The lines of a CSV text, split at the separator. With header set, the first line holds the
 * names and the items are the other lines. Changing separator or header splits the lines again
 * and fires items, names and count.
 */
public class DataCSV extends Model {

    private final List<String> lines;

    private char separator = ',';

    private boolean header;

    private List<String[]> items;

    private String[] names;

    private int count;

    public DataCSV(List<String> lines) {
        this.lines = lines;
        split();
    }

    private void split() {
        List<String[]> fields = new ArrayList<>();
        for (String line : lines) {
            fields.add(StringUtils.splitPreserveAllTokens(line, separator));
        }
        names = header && !fields.isEmpty() ? fields.remove(0) : null;
        items = fields;
        // The first line gives the number of columns.
        count = names != null ? names.length : fields.isEmpty() ? 0 : fields.get(0).length;
    }

    private void splitAndFire() {
        List<String[]> oldItems = items;
        String[] oldNames = names;
        int oldCount = count;
        split();
        firePropertyChange("items", oldItems, items);
        firePropertyChange("names", oldNames, names);
        firePropertyChange("count", oldCount, count);
    }

    public char getSeparator() {
        return separator;
    }

    public void setSeparator(char separator) {
        char oldSeparator = this.separator;
        this.separator = separator;
        firePropertyChange("separator", Character.valueOf(oldSeparator), Character.valueOf(separator));
        splitAndFire();
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        boolean oldHeader = this.header;
        this.header = header;
        firePropertyChange("header", oldHeader, header);
        splitAndFire();
    }

    public List<String[]> getItems() {
        return items;
    }

    public String[] getNames() {
        return names;
    }

    public int getCount() {
        return count;
    }
}
