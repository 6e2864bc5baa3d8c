package org.util.swing.text;

import java.util.LinkedList;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

import org.bitbucket.dollar.Ranges;

/**
 * This class is a document filter, which delegates filtering to other document filters.
 * 
 */
public final class ChainedDocumentFilter extends DocumentFilter {

    /**
     * This class wraps the data structure needed to chain the filter bypasses properly.
     * 
     */
    class FilterBypassContainer extends FilterBypass {

        /**
         * Not final because the first link's parent is replaced with the document's own bypass on
         * every edit.
         */
        private FilterBypass parentFilterBypass;

        private final DocumentFilter currentDocumentFilter;

        @Override
        public Document getDocument() {
            return parentFilterBypass.getDocument();
        }

        /**
         * @{inheritDoc}
         */
        @Override
        public void insertString(int offset, String string, AttributeSet attr) throws BadLocationException {
            // Runs this link's filter with the previous link as its bypass, so whatever the filter
            // passes on reaches the next filter down the chain.
            currentDocumentFilter.insertString(parentFilterBypass, offset, string, attr);
        }

        /**
         * @{inheritDoc}
         */
        @Override
        public void remove(int offset, int length) throws BadLocationException {
            currentDocumentFilter.remove(parentFilterBypass, offset, length);
        }

        /**
         * @{inheritDoc}
         */
        @Override
        public void replace(int offset, int length, String string, AttributeSet attrs) throws BadLocationException {
            currentDocumentFilter.replace(parentFilterBypass, offset, length, string, attrs);
        }

        public FilterBypassContainer(FilterBypass parentFilterBypass, DocumentFilter currentDocumentFilter) {
            this.parentFilterBypass = parentFilterBypass;
            this.currentDocumentFilter = currentDocumentFilter;
        }

        public void setParentFilterBypass(FilterBypass parentFilterBypass) {
            this.parentFilterBypass = parentFilterBypass;
        }
    }

    /**
     * The document filters delegated to for filtering.
     */
    private final LinkedList<DocumentFilter> documentFilters = new LinkedList<DocumentFilter>();

    /**
     * The filter bypasses, which implement the links in the chain of responsibility.
     */
    private FilterBypassContainer[] filterBypass;

    /**
     * Null filters are skipped.
     */
    public ChainedDocumentFilter(DocumentFilter... documentFilters) {
        for (DocumentFilter documentFilter : documentFilters) {
            if (documentFilter != null) {
                this.documentFilters.add(documentFilter);
            }
        }

        buildFilterBypass();
    }

    /**
     * This method adds the specified document filter.
     * 
     * @param documentFilter The document filter being added.
     */
    public void add(DocumentFilter documentFilter) {
        // The new filter becomes the last link and therefore sees each edit before the existing
        // filters.
        documentFilters.add(documentFilter);
        buildFilterBypass();
    }

    /**
     * Link j wraps filter j and forwards to link j - 1. With filters A, B and C, an edit runs C,
     * then B, then A, then reaches the document.
     */
    private void buildFilterBypass() {
        // An empty chain keeps one link with a plain filter, which passes each edit through.
        filterBypass = new FilterBypassContainer[Math.max(1, documentFilters.size())];

        // Create the first filter bypass based on the first document filter.
        filterBypass[0] = new FilterBypassContainer(null, documentFilters.isEmpty() ? new DocumentFilter() : documentFilters.get(0));

        // Create the other filter bypasses linking them with other filter bypasses.
        for (int j : Ranges.range(1, filterBypass.length)) {
            filterBypass[j] = new FilterBypassContainer(filterBypass[j - 1], documentFilters.get(j));
        }
    }

    private FilterBypass getFilterBypass() {
        // The last link is the entry point of the chain.
        return filterBypass[filterBypass.length - 1];
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr)
            throws BadLocationException {
        // The document's bypass is only known when an edit arrives, so it is attached to the first
        // link before the chain runs.
        updateFilterBypass(fb);
        super.insertString(getFilterBypass(), offset, string, attr);
    }

    /**
     * This method removes the specified document filter.
     * 
     * @param documentFilter The document filter being removed.
     */
    public void remove(DocumentFilter documentFilter) {
        documentFilters.remove(documentFilter);
        buildFilterBypass();
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
        updateFilterBypass(fb);
        super.remove(getFilterBypass(), offset, length);
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
            throws BadLocationException {
        updateFilterBypass(fb);
        super.replace(getFilterBypass(), offset, length, text, attrs);
    }

    private void updateFilterBypass(FilterBypass rootFilterBypass) {
        // Only the first link writes to the document, so only it needs the caller's bypass.
        filterBypass[0].setParentFilterBypass(rootFilterBypass);
    }
}
